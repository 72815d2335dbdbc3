/*
 * Runs on each layout pass to decide whether a composable counts as visible within a tracking
 * area. It intersects the view's root-space rectangle with the area bounds, compares the covered
 * fraction with the view state's threshold, and keeps the result in the shared VisibilityValue so
 * the next call can detect a change.
 */
package ui.visibility

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import com.caltano.platform.componentlibrary.compose.util.modifiers.FloatOffset
import com.caltano.platform.componentlibrary.compose.util.modifiers.FloatRect
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import kotlin.math.max
import kotlin.math.min

internal class VisibilityTrackerCallback(
    val space: VisibilitySpace,
    val viewModel: SwiftlyVisibilityTrackerViewState?,
    val visibility: VisibilityValue,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Nothing is computed or stored while the area bounds equal FloatRect.ZERO or the view
        // state is null.
        val spaceBounds = this.space.bounds.takeIf { it != FloatRect.ZERO } ?: return
        val viewModel = viewModel ?: return
        val viewWasVisible = visibility.isVisible

        val viewBounds = FloatRect(
            layoutCoordinates.localToRoot(Offset.Zero).let { offset ->
                FloatOffset(
                    x = offset.x,
                    y = offset.y,
                )
            },
            layoutCoordinates.size,
        )

        /**
         * Calculate the intersection of the two coordinates
         */
        val left = max(spaceBounds.left, viewBounds.left)
        val top = max(spaceBounds.top, viewBounds.top)
        val right = min(spaceBounds.right, viewBounds.right)
        val bottom = min(spaceBounds.bottom, viewBounds.bottom)

        // Rectangles that do not overlap give a negative span, which is clamped to 0. For example,
        // an area spanning 0 to 100 and a view spanning 80 to 120 overlap by 20, so with equal
        // 50-high spans the ratio is 1000/2000, or 0.5.
        val intersectionWidth = max(0f, right - left)
        val intersectionHeight = max(0f, bottom - top)
        val intersectionArea = intersectionWidth * intersectionHeight

        val viewHeight = viewBounds.bottom - viewBounds.top
        val viewWidth = viewBounds.right - viewBounds.left
        val viewArea = viewHeight * viewWidth

        val percentageViewVisibleFromIntersectionArea: Float = intersectionArea / viewArea

        val isVisible: Boolean = percentageViewVisibleFromIntersectionArea >= viewModel.minimumVisibilityPercentage

        // When notifyOnlyWhenVisibilityChanges is false, every callback reports; otherwise a
        // report is sent only when the result differs from the stored value.
        if (viewModel.notifyOnlyWhenVisibilityChanges.not() || viewWasVisible != isVisible) {
            viewModel.onVisibilityChanged(viewModel.id, isVisible)
        }
        visibility.isVisible = isVisible
    }
}
