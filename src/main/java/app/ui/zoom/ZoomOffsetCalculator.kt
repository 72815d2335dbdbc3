package app.ui.zoom

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState

/**
 * Ratio of the view state's image size to the laid-out size held in [offsetState], per axis. An axis whose
 * laid-out or view-state size is not positive (NaN included) gives 0.
 */
class ZoomOffsetCalculator(
    @JvmField val viewState: SwiftlyZoomableImageViewState,
    @JvmField val offsetState: MutableState<Offset>,
) : () -> Offset {
    override fun invoke(): Offset {
        val size = offsetState.value
        val offsetMaxX = if (size.x > 0f && viewState.width > 0f) viewState.width / size.x else 0f
        val offsetMaxY = if (size.y > 0f && viewState.height > 0f) viewState.height / size.y else 0f
        return Offset(offsetMaxX, offsetMaxY)
    }
}
