/*
 * Draws a flag, a padded row whose clipped, colored background holds an optional icon and then a
 * text label, all taken from SwiftlyFlagViewState. The corners setting picks the clip shape, and
 * the background is drawn after clipping, so the color follows the rounded outline. The icon and
 * text helpers each read their part of the state and add their own test tags.
 */
package com.caltano.platform.componentlibrary.compose.molecule.flag

import app.borders.ConstrainedMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.toThemeColor
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.Corners
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun SwiftlyFlag(state: SwiftlyFlagViewState) {
    // IntrinsicSize.Min gives the row the smallest height its children need, so vertical centering
    // lines up the icon and text within that band.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .clip(
                when (state.backgroundViewState.corners) {
                    // TopLeftBottomRight rounds the top-start and bottom-end corners and leaves the
                    // bottom-start corner square.
                    Corners.TopLeftBottomRight -> RoundedCornerShape(
                        topStart = SwiftlyRadius.b,
                        bottomEnd = SwiftlyRadius.b
                    )

                    // Only the top-end corner is rounded here, and any other corners value falls
                    // through to a square shape.
                    Corners.TopRight -> RoundedCornerShape(
                        topEnd = SwiftlyRadius.b
                    )

                    else -> RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
                }
            )
            .background(state.backgroundViewState.backgroundColor.toThemeColor(), RectangleShape)
            .padding(
                horizontal = SwiftlySpacing.c,
                vertical = SwiftlySpacing.a
            )
            .testTag(TestTag.SwiftlyFlag),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.b),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This resolves to the private helper, which draws nothing when the flag has no icon
        // state.
        Icon(state.iconViewState)
        Text(state.textViewState)
    }
}

@Composable
private fun Icon(state: SwiftlyIconViewState?) {
    // A null icon state returns early, leaving only the text in the row.
    state ?: return

    // The named painter argument matches only the Material Icon signature, so this calls the
    // library composable rather than recursing.
    Icon(
        painter = state.icon.painter(),
        contentDescription = state.icon.toString(),
        modifier = Modifier
            .layout(ConstrainedMeasurePolicy())
            .testTag(TestTag.SwiftlyFlagIcon),
        tint = state.foregroundColor.toThemeColor()
    )
}

@Composable
private fun Text(state: SwiftlyTextViewState) {
    // Unlike the icon, the text is always drawn.
    SwiftlyText(
        state = state,
        modifier = Modifier
            .wrapContentWidth()
            .testTag(TestTag.SwiftlyFlagSwiftlyText)
    )
}
