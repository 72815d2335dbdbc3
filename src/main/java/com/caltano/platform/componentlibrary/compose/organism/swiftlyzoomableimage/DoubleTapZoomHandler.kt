/*
 * Toggles zoom on a double tap by writing the shared scale and offset states: a scale above the
 * default snaps back to the default with a zero offset, and otherwise the scale becomes twice the
 * default.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyzoomableimage

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState

class DoubleTapZoomHandler(
    @JvmField val viewState: SwiftlyZoomableImageViewState,
    @JvmField val scaleState: MutableFloatState,
    @JvmField val offsetState: MutableState<Offset>,
) : (Offset) -> Unit {
    override fun invoke(tap: Offset) {
        if (scaleState.floatValue > viewState.defaultScale) {
            scaleState.floatValue = viewState.defaultScale
            offsetState.value = Offset.Zero
        } else {
            // Read before the write below, since the offset shift divides the tap by the old
            // scale, so the tapped content point stays under the tap.
            val oldScale = scaleState.floatValue
            scaleState.floatValue = viewState.defaultScale * 2
            // Example: default 1, offset 0, tap (100, 50) gives 0 + (100, 50)/1 − (100, 50)/2 = (50, 25).
            offsetState.value = (offsetState.value + tap / oldScale) - tap / scaleState.floatValue
        }
    }
}
