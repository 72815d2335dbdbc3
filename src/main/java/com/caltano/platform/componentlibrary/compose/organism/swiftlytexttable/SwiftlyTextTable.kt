/*
 * Renders a titled text table. The view state's headline fields become a headline state, and its
 * plain texts are wrapped into body-styled text states. Both feed a column that holds the headline
 * and a fixed-column lazy grid, whose gaps come from the state's spacing values.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlytexttable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SpacingStyle
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextTableViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import java.util.UUID

@Composable
private fun Headline(headline: SwiftlyHeadlineViewState?) {
    // A null headline reserves no space above the table.
    if (headline != null) SwiftlyHeadline(state = headline)
}

@Composable
public fun SwiftlyTextTable(
    state: SwiftlyTextTableViewState,
    modifier: Modifier = Modifier,
): Unit = Column(modifier = modifier) {
    // A headline exists only when headlineText is set, and tapping it does nothing.
    Headline(
        headline = state.headlineText?.let {
            // With an icon the headline carries it at the end; without one it is a plain title.
            state.headlineIcon?.let { icon ->
                SwiftlyHeadlineViewState.TrailingIcon(
                    id = state.headlineId,
                    title = it,
                    iconTrailing = icon,
                    tapAction = {},
                )
            } ?: SwiftlyHeadlineViewState.Simple(
                id = state.headlineId,
                title = it,
                tapAction = {},
            )
        },
    )
    // Every text gets the same body typography and surface colour and is unhighlighted; each gets
    // a new random id whenever this mapping runs.
    val texts = state.texts.map {
        SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = it,
            typography = SemanticTypography.BodyRegular,
            semanticColor = SemanticColor.LayoutOnSurface,
            isHighlighted = false,
        )
    }
    // startSpacing sets the gap between columns, and endSpacing sets the gap between rows.
    Table(
        texts = texts,
        columns = state.columns,
        horizontalSpacing = state.startSpacing,
        verticalSpacing = state.endSpacing,
    )
}

/**
 * The grid is padded on both sides by the large spacing and never measures taller than 1600 dp;
 * content beyond that scrolls inside the grid.
 */
@Composable
private fun Table(
    texts: List<SwiftlyTextViewState>,
    columns: Int,
    horizontalSpacing: SpacingStyle,
    verticalSpacing: SpacingStyle,
) {
    // GridCells.Fixed needs a column count above zero; with 5 texts and 2 columns, the grid has 3
    // rows and the last row holds one cell.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing.double.dp),
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.double.dp),
        modifier = Modifier
            .padding(horizontal = SpacingStyle.LargeSpacing.double.dp)
            .heightIn(max = 1600.dp),
    ) {
        // Each text is its own grid item, and items fill the grid row by row in list order.
        texts.forEach {
            item {
                SwiftlyText(state = it)
            }
        }
    }
}
