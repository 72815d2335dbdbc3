/*
 * Draw block that renders the content and then, while shimmering, covers the whole draw area with
 * a rounded rectangle filled with the brush.
 */
package app.borders

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.caltano.platform.componentlibrary.compose.SwiftlyRadius

class ShimmerDrawScope(
  private val isShimmering: Boolean,
  private val brush: Brush
) : (ContentDrawScope) -> Unit {
  override fun invoke(drawScope: ContentDrawScope) {
    drawScope.run {
      // The content is drawn first so that the overlay lands on top of it.
      drawContent()
      if (isShimmering) {
                // toPx needs the draw scope's density, which is why the radius is converted inside
                // this scope.
                val radius = SwiftlyRadius.base.toPx()
                drawRoundRect(
                    brush = brush,
                    cornerRadius = CornerRadius(radius, radius)
                )
            }
    }
  }
}
