/*
 * Draws a circle in the given packed color through DrawScopeHelpers.drawCircleWithDefaults, with
 * SwiftlySpacing.circleRadius as the radius.
 */
package app.compose.statuslambdas

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.compose.drawing.DrawScopeHelpers
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing

class SpacingCanvasDrawer(
    val color: Long
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        DrawScopeHelpers.drawCircleWithDefaults(
            scope,
            color,
            with(scope) { SwiftlySpacing.circleRadius.toPx() },
            0L,
            null,
            124
        )
    }
}
