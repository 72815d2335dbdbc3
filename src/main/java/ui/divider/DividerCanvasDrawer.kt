/*
 * Draws one divider line into a DrawScope, either horizontal or vertical according to the captured
 * orientation, using the captured packed color and stroke width. The line spans the full width or
 * height and is centred on the other axis. A path effect, such as a dash pattern, is applied only
 * when one was supplied; otherwise the line is drawn plain.
 */
package ui.divider

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.caltano.platform.ui.componentCore.SwiftlyDividerOrientation

/**
 * color is a packed Long that is turned into a Compose Color through toULong, so it must hold a
 * valid packed Color value.
 */
class DividerCanvasDrawer(
    private val pathEffect: PathEffect?,
    private val orientation: SwiftlyDividerOrientation,
    private val color: Long,
    private val strokeWidth: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val pathEffect = pathEffect
        val orientation = orientation
        val color = color
        val strokeWidth = strokeWidth
        val width = scope.size.width
        val height = scope.size.height
        // The horizontal line is centred with or without a path effect. For a 100x8 area that
        // gives (0,4)-(100,4). Vertical lines
        // are centred either way.
        if (pathEffect != null) {
            when (orientation) {
                SwiftlyDividerOrientation.Horizontal -> scope.drawLine(
                    color = Color(color.toULong()),
                    start = Offset(0.0f, height / 2.0f),
                    end = Offset(width, height / 2.0f),
                    strokeWidth = strokeWidth,
                    pathEffect = pathEffect,
                )

                // For a vertical divider in an 8x100 area, the line runs from (4,0) to (4,100).
                SwiftlyDividerOrientation.Vertical -> scope.drawLine(
                    color = Color(color.toULong()),
                    start = Offset(width / 2.0f, 0.0f),
                    end = Offset(width / 2.0f, height),
                    strokeWidth = strokeWidth,
                    pathEffect = pathEffect,
                )
            }
        } else {
            // This branch draws the same geometry as the one above but passes no path effect, so
            // the line comes out solid.
            when (orientation) {
                SwiftlyDividerOrientation.Horizontal -> scope.drawLine(
                    color = Color(color.toULong()),
                    start = Offset(0.0f, height / 2.0f),
                    end = Offset(width, height / 2.0f),
                    strokeWidth = strokeWidth,
                    pathEffect = null,
                )

                SwiftlyDividerOrientation.Vertical -> scope.drawLine(
                    color = Color(color.toULong()),
                    start = Offset(width / 2.0f, 0.0f),
                    end = Offset(width / 2.0f, height),
                    strokeWidth = strokeWidth,
                    pathEffect = null,
                )
            }
        }
    }
}
