/*
 * Builds one closed polygon per non-null border and fills it with that border's color and draw
 * style, drawing left, top, right and bottom in that order. Each polygon runs along its edge of
 * the draw area and is as deep as its own stroke width. Where a neighbouring border exists, the
 * inner corner is pulled in by that width, so the shared corner is split along a diagonal instead
 * of being covered twice.
 */
package app.borders

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.caltano.platform.componentlibrary.compose.util.Border

/**
 * Draws each present border as a filled edge; corners are mitred where two
 * borders meet.
 */
public class BorderDrawBehind(
    private val left: Border?,
    private val top: Border?,
    private val right: Border?,
    private val bottom: Border?,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Presence is decided by non-null alone, so a neighbour whose width converts to zero
        // pixels still makes this edge cut its corner, even though that neighbour draws nothing.
        val topBorderIsPresent = top != null
        val bottomBorderIsPresent = bottom != null
        val leftBorderIsPresent = left != null
        val rightBorderIsPresent = right != null

        // with(scope) brings toPx, size and drawPath into reach; the other three edges repeat this
        // shape with the axes swapped or mirrored.
        if (left != null) with(scope) {
            val borderWidth = left.strokeWidth.toPx()

            // A zero-pixel width would give a polygon with no area, so the edge is skipped.
            if (borderWidth != 0f) {
                val path = Path()

                var x = 0f
                var y = 0f
                path.moveTo(x, y)

                x = borderWidth
                // Example: width 4 on a 100x50 area with top and bottom present gives (0,0),
                // (4,4), (4,46), (0,50); without a top border the second point is (4,0) and that
                // end is square.
                y = if (topBorderIsPresent) borderWidth else 0f
                path.lineTo(x, y)

                x = borderWidth
                y = if (bottomBorderIsPresent) size.height - borderWidth else size.height
                path.lineTo(x, y)

                x = 0f
                y = size.height
                path.lineTo(x, y)

                path.close()

                drawPath(
                    path,
                    left.color,
                    style = left.drawStyle,
                )
            }
        }

        if (top != null) with(scope) {
            val borderWidth = top.strokeWidth.toPx()

            if (borderWidth != 0f) {
                val path = Path()

                var x = 0f
                var y = 0f
                path.moveTo(x, y)

                x = if (leftBorderIsPresent) borderWidth else 0f
                y = borderWidth
                path.lineTo(x, y)

                // Mirrors the left-side inset: with a right border present on a 100-wide area and
                // width 4, the inner edge stops at x 96.
                x = if (rightBorderIsPresent) size.width - borderWidth else size.width
                y = borderWidth
                path.lineTo(x, y)

                x = size.width
                y = 0f
                path.lineTo(x, y)

                path.close()

                drawPath(
                    path,
                    top.color,
                    style = top.drawStyle,
                )
            }
        }

        if (right != null) with(scope) {
            val borderWidth = right.strokeWidth.toPx()

            if (borderWidth != 0f) {
                val path = Path()

                var x = size.width
                var y = 0f
                path.moveTo(x, y)

                x = size.width - borderWidth
                y = if (topBorderIsPresent) borderWidth else 0f
                path.lineTo(x, y)

                x = size.width - borderWidth
                y = if (bottomBorderIsPresent) size.height - borderWidth else size.height
                path.lineTo(x, y)

                x = size.width
                y = size.height
                path.lineTo(x, y)

                path.close()

                drawPath(
                    path,
                    right.color,
                    style = right.drawStyle,
                )
            }
        }

        if (bottom != null) with(scope) {
            val borderWidth = bottom.strokeWidth.toPx()

            if (borderWidth != 0f) {
                val path = Path()

                var x = 0f
                var y = size.height
                path.moveTo(x, y)

                x = if (leftBorderIsPresent) borderWidth else 0f
                y = size.height - borderWidth
                path.lineTo(x, y)

                x = if (rightBorderIsPresent) size.width - borderWidth else size.width
                y = size.height - borderWidth
                path.lineTo(x, y)

                x = size.width
                y = size.height
                path.lineTo(x, y)

                path.close()

                drawPath(
                    path,
                    bottom.color,
                    style = bottom.drawStyle,
                )
            }
        }
    }
}
