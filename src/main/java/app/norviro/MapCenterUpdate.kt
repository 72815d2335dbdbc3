/*
 * Produces a state transform that recenters the store locator map: the copy points both the
 * displayed map center and the search coordinates at the one given location.
 */
package app.norviro

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.util.coordinates.SwiftlyLatLong

internal class MapCenterUpdate(
    private val location: SwiftlyLatLong
): (StoreLocatorMapViewModelState) -> StoreLocatorMapViewModelState {

    override fun invoke(state: StoreLocatorMapViewModelState): StoreLocatorMapViewModelState {
        return state.copy(
            mapCoordinates = location,
            searchCoordinates = location
        )
    }

}
