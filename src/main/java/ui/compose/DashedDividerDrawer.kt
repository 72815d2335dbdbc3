/*
 * Draw-with-content lambda that paints a 1px dashed vertical line at x = 0, inset from top and
 * bottom, and then draws the component's own content over it.
 */
package ui.compose

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

/**
 * Draws a dashed vertical divider and then continues content drawing.
 */
class DashedDividerDrawer(
    private val color: Long,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(scope: ContentDrawScope) {
        // The inset spacing is converted to pixels with the scope's density, and the result trims
        // both ends of the line.
        val margin = with(scope) { SwiftlySpacing.inset.toPx() }
        val start = Offset(0.0f, 0.0f + margin)
        val end = Offset(0.0f, scope.size.height - margin)
        // The dash pattern is 4px on and 4px off with zero phase, so a 40px line shows five
        // dashes.
        val pathEffect = AndroidPathEffect(DashPathEffect(floatArrayOf(4.0f, 4.0f), 0.0f))
        scope.drawLine(
            color = Color(color.toULong()),
            start = start,
            end = end,
            strokeWidth = 1.0f,
            pathEffect = pathEffect,
        )
        // Drawing content after the line keeps the content on top.
        scope.drawContent()
    }
}
