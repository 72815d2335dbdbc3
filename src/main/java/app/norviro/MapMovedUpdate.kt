/*
 * Puts two unrelated actions behind one untyped function, chosen by caseId: case 0 turns a
 * map-moved intent into a new map state, and any other case sets a request builder's body to the
 * payload list.
 */
package app.norviro

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapIntent
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.net.client.SwiftlyRequestBuilder
import com.caltano.platform.util.coordinates.SwiftlyLatLong

internal class MapMovedUpdate(private val payload: Any?, private val caseId: Int): (Any?) -> Any? {
    override fun invoke(input: Any?) = when (caseId) {
        // Payload and input must match the chosen case; a mismatch throws ClassCastException.
        0 -> (input as StoreLocatorMapViewModelState).let { state ->
            with(payload as StoreLocatorMapIntent.OnMapMoved) {
                state.copy(
                    shouldUpdateMapZoom = false,
                    mapCoordinates = SwiftlyLatLong(latitude, longitude),
                )
            }
        }
        else -> {
            (input as SwiftlyRequestBuilder).body = payload as ArrayList<*>
            Unit
        }
    }
}
