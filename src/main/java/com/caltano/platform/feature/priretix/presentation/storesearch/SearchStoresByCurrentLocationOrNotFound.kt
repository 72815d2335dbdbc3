package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.storelocator.model.GetStoresResultV2
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import kotlinx.coroutines.CompletableDeferred
import app.fulfillment.lambdas.SetSearchLocationLambda

/**
 * Searches for stores based on the provided location. If the location is null, an error is returned.
 *
 * @param location The current location, represented by [SwiftlyLatLong]. If null, an error will be returned.
 *
 * @return An [Outcome] of type [GetStoresResultV2] containing the search result. If the location is null,
 * an [Outcome.Error] with [Error.NotFound] is returned.
 */
internal suspend fun DefaultFulfillmentStoreSearchResultViewModel.searchStoresByCurrentLocationOrNotFound(
    location: SwiftlyLatLong?,
): Outcome<GetStoresResultV2> = if (location == null) {
    Outcome.Error(Error.NotFound)
} else {
    // Completed inside the update block, so the await below holds the search until the location is
    // set and the attempt logged.
    val searchAttemptLog = CompletableDeferred<Unit>()
    updateStateAfter(SetSearchLocationLambda(location)) {
        logSearchAttempt()
        searchAttemptLog.complete(Unit)
    }
    searchAttemptLog.await()
    // A null result from the location search is reported as not found, like a missing location.
    searchStoresByLocation(location) ?: Outcome.Error(Error.NotFound)
}
