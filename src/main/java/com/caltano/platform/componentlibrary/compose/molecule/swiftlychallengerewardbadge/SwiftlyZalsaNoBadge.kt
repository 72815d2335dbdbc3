/*
 * Draws a fixed-size round badge with a scalloped edge in the theme accent color and centres the
 * state's icon on it, tinted with the matching on-accent color. The public composable sizes the
 * box and stacks the two layers, and the private helper only paints the shape.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlychallengerewardbadge

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState
import ui.rewardbadge.ScallopedShapeDrawer

@Composable
fun SwiftlyZalsaNoBadge(
    state: SwiftlyZalsaNoBadgeViewState,
    modifier: Modifier,
) {
    // Box draws its children in order, so the scalloped shape is painted first and the icon lands
    // on top of it, centred by the alignment.
    Box(
        modifier = modifier.size(SwiftlyZalsaNoBadgeDimensions.size),
        contentAlignment = Alignment.Center,
    ) {
        ScallopedCircle(
            modifier = Modifier.fillMaxSize(),
            color = LocalComposeSwiftlyColor.current.accentsAccent,
        )

        Icon(
            painter = state.icon.painter(),
            contentDescription = "TrophyFilled",
            tint = LocalComposeSwiftlyColor.current.accentsOnAccent,
        )
    }
}

@Composable
private fun ScallopedCircle(
    modifier: Modifier,
    color: Color,
) {
    // The 0.5 dp padding shrinks the drawing area by that much on each side, so the shape is drawn
    // slightly inside the badge bounds.
    Canvas(
        modifier = modifier
            .fillMaxSize()
            .padding(0.5.dp),
    ) {
        // Twenty scallops around a circle of half the shorter side, filled with color.
        ScallopedShapeDrawer(color).invoke(this)
    }
}
