/*
 * Restricts later drawing on a Compose canvas to a path, intersected with the current clip.
 */
package app.graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path

object CanvasPathClipper {
    @JvmStatic
    fun clipPath(canvas: Canvas, path: Path) {
        // Keeps only drawing inside the path.
        canvas.clipPath(path, ClipOp.Intersect)
    }
}
