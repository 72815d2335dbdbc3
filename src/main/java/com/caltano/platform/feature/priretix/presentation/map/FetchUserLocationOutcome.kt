/*
 * Turns an optional user location into an Outcome. A non-null location is first written to state
 * as the initial user location and then returned as Success. Null gives Error.NotFound and leaves
 * state unchanged.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import storelocatorlambdas.ChangeInitialUserLocationSetHostDeliveryAddress

internal suspend fun DefaultStoreLocatorMapViewModel.fetchUserLocationOutcome(
    userLocation: SwiftlyLatLong?,
): Outcome<SwiftlyLatLong, Error> =
    if (userLocation != null) {
        updateState(ChangeInitialUserLocationSetHostDeliveryAddress(userLocation, 0))
        Outcome.Success(userLocation)
    } else {
        Outcome.Error(Error.NotFound)
    }
