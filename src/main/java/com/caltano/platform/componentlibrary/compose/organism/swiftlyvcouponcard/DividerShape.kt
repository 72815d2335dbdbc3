package com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.DividerOrientation.Horizontal
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.DividerOrientation.Vertical
import kotlin.math.roundToInt

/**
 * A shape representing a dashed divider line. The line is split into segments of roughly
 * [thickness] dp, the first half of each segment being filled. Orientation of line can be
 * configured with [DividerOrientation]. A zero [thickness] fills the whole area.
 */
internal class DividerShape(
    private val orientation: DividerOrientation,
    private val thickness: Float
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val width = size.width
        val height = size.height
        val path = Path()
        val dashLengthPx = with(density) { thickness.dp.toPx() }
        // A zero-length side with nonzero thickness gives zero dashes, so nothing is drawn.
        val maxDashCount = when (orientation) {
            Horizontal -> width / dashLengthPx
            Vertical -> height / dashLengthPx
        }.let { if (it.isNaN()) 0 else it.roundToInt() }
        // Period length is stretched so the rounded count tiles the line exactly. For example,
        // 100px with 12px dashes gives 8 periods of 12.5px.
        val gapWidth = when (orientation) {
            Horizontal -> width / maxDashCount
            Vertical -> height / maxDashCount
        }
        val dashSpace = when (orientation) {
            // Only the first half of each period is filled, e.g. 6.25px of a 12.5px period.
            Horizontal -> Size(gapWidth / 2f, height)
            Vertical -> Size(width, gapWidth / 2f)
        }

        // Zero thickness makes dashLengthPx zero, so the count above comes from an infinite or undefined ratio.
        // This branch keeps that count out of the loop.
        if (thickness == 0f) {
            path.addRect(Rect(Offset(0f, 0f), size))
        } else {
            repeat(maxDashCount) { index ->
                val offset = when (orientation) {
                    Horizontal -> Offset(index * gapWidth, 0f)
                    Vertical -> Offset(0f, index * gapWidth)
                }
                path.addRect(Rect(offset, dashSpace))
            }
        }

        path.close()
        return Outline.Generic(path)
    }
}
