package app.ui.zoom

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState

/**
 * Tap on the image: each tap component is scaled by the matching ratio in [offsetState] and truncated toward
 * zero (pan x 3.7 with ratio 2 gives 7; NaN gives 0), then handed to the view state's panGesture.
 */
class ZoomPanHandler(
    @JvmField val viewState: SwiftlyZoomableImageViewState,
    @JvmField val offsetState: State<Offset>,
) : (Offset) -> Unit {
    override fun invoke(pan: Offset) {
        val offset = offsetState.value
        viewState.panGesture((offset.x * pan.x).toInt(), (offset.y * pan.y).toInt())
    }
}
