package com.caltano.platform.feature.priretix.presentation.instore

import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Coordinates are nullable, so this event may carry no location; storeId is required.
 */
public data class DidClickSeeStoreDetails(
    val coordinates: SwiftlyLatLong?,
    val storeId: String
) : PrireTixInStoreExternalEvent()
