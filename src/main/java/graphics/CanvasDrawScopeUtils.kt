/*
 * Pops the canvas state a matching save pushed, then sets the draw size from a packed Long.
 */
package graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

object CanvasDrawScopeUtils {
    @JvmStatic
    fun restoreAndSetSize(drawContext: DrawContext, size: Long) {
        drawContext.canvas.restore()
        drawContext.size = Size(size)
    }
}
