/*
 * Produces a state transform that copies the store locator map state with a new location and with
 * the fulfillment method, selection flag and search-all flag taken from the map arguments.
 */
package app.norviro

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapArguments
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.util.coordinates.SwiftlyLatLong

internal class MapArgumentsUpdate(
    private val location: SwiftlyLatLong?,
    private val arguments: StoreLocatorMapArguments
): (StoreLocatorMapViewModelState) -> StoreLocatorMapViewModelState {

    override fun invoke(state: StoreLocatorMapViewModelState): StoreLocatorMapViewModelState {
        // A null location keeps the current map center, but searchCoordinates is still overwritten
        // with that null.
        val coordinates = location ?: state.mapCoordinates
        return state.copy(
            mapCoordinates = coordinates,
            searchCoordinates = location,
            fulfillmentMethod = arguments.fulfillmentMethod,
            selectionEnabled = arguments.selectionEnabled,
            searchAllStores = arguments.searchAllStores
        )
    }

}
