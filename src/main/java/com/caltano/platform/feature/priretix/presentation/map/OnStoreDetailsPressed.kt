package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Intent for a store's details; coordinates may be null, the fulfillment method may not.
 */
data class OnStoreDetailsPressed(
    val storeId: String,
    val fulfillmentMethod: FulfillmentMethod,
    val coordinates: SwiftlyLatLong?,
) : StoreLocatorMapIntent()
