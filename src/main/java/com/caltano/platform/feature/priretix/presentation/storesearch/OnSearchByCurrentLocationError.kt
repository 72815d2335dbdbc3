package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.framework.errors.Error

/**
 * Handles errors that occur when searching for stores by the current location. This function is invoked when
 * an error is encountered while attempting to retrieve store data based on the user's current location.
 *
 * @param error The error that occurred during the location-based store search. This error provides details about
 * why the search failed.
 */
internal suspend fun DefaultFulfillmentStoreSearchResultViewModel.onSearchByCurrentLocationError(
    error: Error,
) = onErrorSearchingByLocation(error)
