package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Coordinates may be null, so storeId alone must identify the store.
 */
data class DidClickSeeStoreDetails(
    val coordinates: SwiftlyLatLong?,
    val storeId: String,
) : PrireTixPickUpExternalEvent()
