/*
 * Paints a shadow rectangle the size of the current draw area, shifted by the given offsets and
 * optionally softened with a blur mask, through the framework paint underneath a Compose Paint.
 */
package app.ui.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a rectangle filled with [color], offset by [left] and [top] and blurred by [radius]
 * unless the radius is zero.
 */
public class BlurShadowDrawer(
    private val radius: Dp,
    private val left: Dp,
    private val top: Dp,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val canvas = drawContext.canvas

            // A fresh Paint is made on every draw, so no mask or colour carries over between
            // calls.
            val paint = Paint()
            paint.asFrameworkPaint().apply {
                // With a zero radius no mask filter is set and the rectangle is drawn with hard
                // edges. NORMAL blurs both inside and outside the edge.
                if (radius != 0.dp) {
                    maskFilter = BlurMaskFilter(radius.toPx(), BlurMaskFilter.Blur.NORMAL)
                }

                // The qualified reference is needed because inside apply, color means the
                // framework Paint's own colour field.
                color = this@BlurShadowDrawer.color.toArgb()

                // Offsets are converted with the scope's density. For example, at density 2 a left
                // of 4.dp becomes 8 px.
                val left = left.toPx()
                val top = top.toPx()

                // The rectangle keeps the draw area's width and height and is only translated. For
                // example, a 100 by 50 area with 8 px offsets spans 8,8 to 108,58.
                canvas.drawRect(left, top, scope.size.width + left, scope.size.height + top, paint)
            }
        }
    }
}
