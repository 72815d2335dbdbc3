package fenralia

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.compose.drawing.DrawScopeHelpers

/**
 * The color is fixed at construction and passed on as a packed Long.
 */
class CanvasDrawLambda(private val color: Long) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
      // Circle in the given color; every other parameter keeps its default
      DrawScopeHelpers.drawCircleWithDefaults(drawScope, color, 0.0f, 0L, null, 126)
    }
}
