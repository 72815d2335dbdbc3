package com.caltano.platform.componentlibrary.compose.util.modifiers

import androidx.compose.ui.layout.LayoutCoordinates
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import ui.visibility.VisibilityTrackerCallback

/** A point in root coordinates. */
data class FloatOffset(val x: Float, val y: Float)

/**
 * The area (in root coordinates) inside which tracked views count as visible, and the views
 * tracked in it. A tracked view is checked each time it is laid out, and again whenever the
 * space itself moves.
 */
class VisibilitySpace {
    /** The space's bounds; ZERO until it has been laid out, and nothing is reported before. */
    var rect: FloatRect = FloatRect.ZERO

    val bounds: FloatRect get() = rect

    // The latest coordinates of each tracked view, with its check, keyed by its visibility holder.
    private val tracked = LinkedHashMap<VisibilityValue, Pair<LayoutCoordinates, VisibilityTrackerCallback>>()

    fun track(
        coordinates: LayoutCoordinates,
        state: SwiftlyVisibilityTrackerViewState?,
        visibilityValue: VisibilityValue,
    ) {
        val callback = VisibilityTrackerCallback(this, state, visibilityValue)
        tracked[visibilityValue] = coordinates to callback
        callback(coordinates)
    }

    /** Checks every tracked view that is still laid out again, against the space's new bounds. */
    fun callViewDidMove() {
        tracked.values.removeAll { !it.first.isAttached }
        tracked.values.toList().forEach { (coordinates, callback) -> callback(coordinates) }
    }
}
