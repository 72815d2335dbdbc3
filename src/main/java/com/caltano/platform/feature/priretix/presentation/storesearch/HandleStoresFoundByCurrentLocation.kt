/*
 * Reports a search by user location, labelled with a localized string, and then updates the view
 * model's state from the given stores result.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.storelocator.model.GetStoresResultV2
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings

internal suspend inline fun DefaultFulfillmentStoreSearchResultViewModel.handleStoresFoundByCurrentLocation(
    result: GetStoresResultV2,
) {
    val stringProvider = viewModelDependencies.stringProvider
    // The cast throws ClassCastException if the provider is any other implementation.
    val searchText = (stringProvider as AndroidSwiftlyStringProvider).string(
        Strings.fulfillment_selector_location_search,
    )
    handleExternalEvent(
        FulfillmentStoreSearchResultExternalEvent.DidSearchByUserLocation(
            locationText = searchText,
        ),
    )
    // Runs after the event is handled, so the result reaches state only once the location search
    // is reported.
    updateStateOnStoresFound(result)
}
