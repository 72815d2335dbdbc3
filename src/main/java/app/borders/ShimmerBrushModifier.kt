/*
 * Attaches the shimmer overlay to a modifier as a draw-with-content step, using the flag and brush
 * captured at construction.
 */
package app.borders

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush

class ShimmerBrushModifier(private val isShimmering: Boolean) : (Modifier, Brush) -> Modifier {
  override fun invoke(modifier: Modifier, brush: Brush): Modifier {
    return modifier.drawWithContent(ShimmerDrawScope(isShimmering, brush))
  }
}
