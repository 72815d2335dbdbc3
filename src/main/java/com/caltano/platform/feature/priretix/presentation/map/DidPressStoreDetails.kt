package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * External event carrying the chosen store's details; coordinates may be null.
 */
data class DidPressStoreDetails(
    val storeId: String,
    val fulfillmentMethod: FulfillmentMethod,
    val coordinates: SwiftlyLatLong?,
    val showFlyersButton: Boolean,
) : StoreLocatorMapExternalEvent()
