/*
 * Lays out one cashback history row with an optional icon, a left stack of title, subtitle and
 * date, and a right-aligned stack of delta and balance. Each piece comes from a nullable field of
 * SwiftlyCashbackHistoryRowViewState, and a null field is skipped rather than drawn empty. The
 * left group is weighted so the trailing values stay against the end edge.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlycashbackhistoryrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.ui.componentCore.SwiftlyCashbackHistoryRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

@Composable
fun SwiftlyCashbackHistoryRow(
    state: SwiftlyCashbackHistoryRowViewState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) measures Trailing first and gives this row the width that remains. A long
        // title is therefore limited to that space instead of pushing the delta and balance out.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Resolves to the private nullable overload below because of the state argument name,
            // not to Material3's Icon.
            Icon(
                state = state.iconViewState
            )
            Leading(
                title = state.titleViewState,
                subtitle = state.subtitleViewState,
                date = state.dateViewState,
                modifier = Modifier
            )
        }
        Trailing(
            delta = state.deltaViewState,
            balance = state.balanceViewState,
            modifier = Modifier
        )
    }
}

/**
 * Shares its name with Material3's Icon; the inner call reaches the library version through its
 * painter, contentDescription and tint parameters. A null state emits nothing.
 */
@Composable
private fun Icon(
    state: SwiftlyIconViewState?
) {
    // The tint is mapped through the theme, and the icon's name serves as the accessibility
    // description.
    state?.let { state ->
        Icon(
            painter = state.icon.painter(),
            contentDescription = state.icon.name,
            tint = state.foregroundColor.toThemeColor()
        )
    }
}

@Composable
private fun Leading(
    title: SwiftlyTextViewState?,
    subtitle: SwiftlyTextViewState?,
    date: SwiftlyTextViewState?,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.extraSmall)
    ) {
        // The single modifier passed to Leading is applied to the column and also to each of the
        // three texts.
        Title(state = title, modifier = modifier)
        Subtitle(state = subtitle, modifier = modifier)
        Date(state = date, modifier = modifier)
    }
}

@Composable
private fun Title(
    state: SwiftlyTextViewState?,
    modifier: Modifier
) {
    // A null state composes no text, so spacedBy adds no gap for it. Subtitle, Date, Delta and
    // Balance follow the same pattern.
    state?.let { state ->
        SwiftlyText(
            modifier = modifier,
            state = state
        )
    }
}

@Composable
private fun Subtitle(
    state: SwiftlyTextViewState?,
    modifier: Modifier
) {
    state?.let { state ->
        SwiftlyText(
            modifier = modifier,
            state = state
        )
    }
}

@Composable
private fun Date(
    state: SwiftlyTextViewState?,
    modifier: Modifier
) {
    state?.let { state ->
        SwiftlyText(
            modifier = modifier,
            state = state
        )
    }
}

@Composable
private fun Trailing(
    delta: SwiftlyTextViewState?,
    balance: SwiftlyTextViewState?,
    modifier: Modifier
) {
    // The modifier goes only to the two texts, not to this column. End alignment right-aligns
    // delta and balance when their widths differ.
    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(SwiftlySpacing.extraSmall)
    ) {
        Delta(
            state = delta,
            modifier = modifier
        )
        Balance(
            state = balance,
            modifier = modifier
        )
    }
}

@Composable
private fun Delta(
    state: SwiftlyTextViewState?,
    modifier: Modifier
) {
    state?.let { state ->
        SwiftlyText(
            modifier = modifier,
            state = state
        )
    }
}

@Composable
private fun Balance(
    state: SwiftlyTextViewState?,
    modifier: Modifier
) {
    state?.let { state ->
        SwiftlyText(
            modifier = modifier,
            state = state
        )
    }
}
