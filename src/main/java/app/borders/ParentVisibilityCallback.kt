/*
 * Decides whether a laid-out component counts as visible within its parent's on-screen area and
 * reports the result through the callback. All positions are compared in root coordinates, and a
 * set fraction of the component's height must show.
 */
package app.borders

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ParentVisibilityCallback(
  private val fraction: Float,
  private val offset: Int,
  private val onVisibilityChanged: (Boolean) -> Unit
) : (LayoutCoordinates) -> Unit {
  override fun invoke(layoutCoordinates: LayoutCoordinates) {
    val componentHeight = layoutCoordinates.size.height.toFloat()
        // For example, a height of 100 with a fraction of 0.5 requires 50 pixels to show.
        val compViewVisibleHeight = componentHeight * fraction
        val componentTop = layoutCoordinates.localToRoot(Offset.Zero).y
        val componentBottom = componentTop + componentHeight

        // Without a parent there is nothing to compare against, so the callback is not called at
        // all.
        val parent = layoutCoordinates.parentLayoutCoordinates ?: return
        // check visibility UI is visible
        val rect =
          parent.findRootCoordinates().localBoundingBoxOf(parent, true) // contentRect

        // Pixels treated as hidden at the top; for example, rect.top of -30 with offset 20 gives
        // 50, and rect.top of 150 with offset 20 gives 0.
        val topOutOffset =
        if (rect.top >= 0) {
                abs(min(0f, rect.top - offset)) // should not be negative
            } else {
                max(0f, abs(rect.top) + offset)
            }

        // With top 200, bottom 300, a needed height of 50, rect.bottom of 400 and a top offset of
        // 0, the checks are 200 > 50 and 0 < 250, so the component counts as visible.
        val isShoppingListVisible =
          rect.bottom - componentTop > compViewVisibleHeight &&
            topOutOffset < componentBottom - compViewVisibleHeight
        onVisibilityChanged(isShoppingListVisible)
  }
}
