package com.caltano.platform.feature.storedirectory.data.googleplaces

import com.caltano.platform.feature.storedirectory.data.source.StoreAutoCompleteRemoteDataSource

/**
 * Store autocomplete answered by Google Places (chosen when the SDK configuration holds a Places key).
 */
class GooglePlacesRemoteDataSource(
    private val googlePlacesNativeSdk: GooglePlacesNativeSdk,
) : StoreAutoCompleteRemoteDataSource
