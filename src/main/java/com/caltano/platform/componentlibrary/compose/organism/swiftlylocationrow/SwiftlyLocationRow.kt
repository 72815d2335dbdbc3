/*
 * Renders a full-width row of text and a status tag, vertically centered on the high surface color
 * from the theme. All content and the optional tap handler come from one
 * SwiftlyLocationRowViewState, and the row holds no state of its own.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlylocationrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.tag.SwiftlyStatusTag
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyLocationRowViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyLocationRow(
    state: SwiftlyLocationRowViewState,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clickable in the chain, so the tap area is the inset content area
    // rather than the whole background. Clickable is enabled only when tapAction is non-null, so
    // rows without an action ignore taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalComposeSwiftlyColor.current.layoutSurfaceHigh,
                shape = RectangleShape
            )
            .padding(horizontal = SwiftlySpacing.horizontalInset, vertical = SwiftlySpacing.contentSpacing)
            .clickable(
                enabled = state.tapAction != null,
                onClick = { state.tapAction?.invoke() }
            )
            .testTag(TestTag.SwiftlyLocationRow),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text whatever width the tag leaves, so long text ellipsizes after
        // three lines instead of pushing the tag out.
        SwiftlyText(
            state = state.rowTextViewState,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        // Unweighted, the tag keeps its own width at the trailing edge.
        SwiftlyStatusTag(
            viewState = state.statusTag,
        )
    }
}
