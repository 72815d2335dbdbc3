/*
 * Applies a received user location to the map. It either moves the map and then searches stores
 * there, or reports a refresh error.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.util.coordinates.SwiftlyLatLong
import storelocatorlambdas.ShowLocationRefreshingError
import storelocatorlambdas.UpdateMapCoordinates

internal suspend fun DefaultStoreLocatorMapViewModel.handleIntentUserLocation(location: SwiftlyLatLong) {
    val currentCoordinates = modelState.mapCoordinates
    val updateMapCoordinates =
        location.latitude != currentCoordinates.latitude ||
            location.longitude != currentCoordinates.longitude
    // The comparison is exact: location (10.0, 20.0) against current (10.0, 20.5) moves the map,
    // while an identical pair shows the error.
    if (updateMapCoordinates) {
        updateStateAfter(
            UpdateMapCoordinates(location),
            { searchStoresByLocation() },
        )
    } else {
        updateState(ShowLocationRefreshingError(location, 0))
    }
}
