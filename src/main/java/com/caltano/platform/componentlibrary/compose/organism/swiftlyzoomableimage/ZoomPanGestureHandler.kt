package com.caltano.platform.componentlibrary.compose.organism.swiftlyzoomableimage

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState

/**
 * Transform-gesture callback that takes centroid, pan, zoom and rotation. Rotation is not used. Each call
 * updates the scale, a horizontal offset and a clamped pan offset. [boundX] and [boundY] are the container's
 * width and height in px; [centroidState] holds the margin between the container and the image.
 */
class ZoomPanGestureHandler(
    @JvmField val viewState: SwiftlyZoomableImageViewState,
    @JvmField val boundX: Float,
    @JvmField val boundY: Float,
    @JvmField val scaleState: MutableFloatState,
    @JvmField val offsetState: MutableFloatState,
    @JvmField val centroidState: State<Offset>,
    @JvmField val panState: MutableState<Offset>,
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        // Horizontal drag builds up in offsetState only at the default scale. Once zoomed, that offset is reset to 0.
        if (scaleState.floatValue == viewState.defaultScale) {
            offsetState.floatValue += pan.x
        } else {
            offsetState.floatValue = 0f
        }
        val oldScale = scaleState.floatValue
        // The scale is multiplied by the gesture zoom and kept within the view state's range. For
        // example, 2.0 × 1.5 in a range of 1..3 gives 3.0.
        val newScale = (oldScale * zoom).coerceIn(viewState.minScale, viewState.maxScale)
        // Pan bounds for the new scale. Example with boundX 100, newScale 2 and margin x 40:
        // maxPanX = (100 − 50) − (40 − 20) = 30, and minPanX = 40 − 20 = 20. Neither bound goes below 0.
        val margin = centroidState.value
        val maxPanX = maxOf((boundX - boundX / newScale) - (margin.x - margin.x / newScale), 0f)
        val minPanX = maxOf(margin.x - margin.x / newScale, 0f)
        val maxPanY = maxOf((boundY - boundY / newScale) - (margin.y - margin.y / newScale), 0f)
        val minPanY = maxOf(margin.y - margin.y / newScale, 0f)
        // Keeps the content point under the centroid fixed; uses oldScale, so it runs before the scale is written.
        val moved = (panState.value + centroid / oldScale) - (centroid / newScale + pan / oldScale)
        scaleState.floatValue = newScale
        // Each axis is clamped on its own to the bounds computed for the new scale.
        panState.value = Offset(moved.x.coerceIn(minPanX, maxPanX), moved.y.coerceIn(minPanY, maxPanY))
    }
}
