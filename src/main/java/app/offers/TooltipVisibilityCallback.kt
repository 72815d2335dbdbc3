/*
 * A layout callback that reports whether a node shows far enough inside its parent's clipped
 * bounds in root coordinates, with an extra offset applied to the parent's top. It calls back only
 * when a parent exists.
 */
package app.offers

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import kotlin.math.abs

class TooltipVisibilityCallback(
    val fraction: Float,
    val offset: Int,
    val onVisibilityChanged: (Boolean) -> Unit
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        val measuredHeight = coordinates.size.height.toFloat()
        val offsetTolerance = measuredHeight * fraction
        val top = coordinates.localToRoot(Offset.Zero).y
        val bottom = top + measuredHeight
        coordinates.parentLayoutCoordinates?.let {
            val rectInRoot = it.findRootCoordinates().localBoundingBoxOf(it, true)
            // How far the parent's top edge is pushed out of view, taking the extra offset into account
            val screenOffset = if (rectInRoot.top >= 0) {
                kotlin.math.abs(kotlin.math.min(0F, rectInRoot.top - offset.toFloat()))
            } else {
                kotlin.math.max(0F, abs(rectInRoot.top) + offset.toFloat())
            }
            onVisibilityChanged(
                rectInRoot.bottom - top > offsetTolerance && screenOffset <
                        bottom - offsetTolerance
            )
        }
    }
}
