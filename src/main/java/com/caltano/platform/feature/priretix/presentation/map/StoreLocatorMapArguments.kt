/*
 * Holds the store locator map screen's arguments: an optional latitude and longitude, an optional
 * fulfillment method, a flag to search all stores, and a flyers-button flag.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

/**
 * The primary constructor is private, so code outside the class must use the four-argument
 * constructor below, which always passes true for showFlyersButton.
 */
data class StoreLocatorMapArguments private constructor(
    val latitude: Double?,
    val longitude: Double?,
    val fulfillmentMethod: FulfillmentMethod?,
    val showFlyersButton: Boolean,
    val searchAllStores: Boolean,
) : Arguments {
    // The flyers button is always shown.
    constructor(
        latitude: Double?,
        longitude: Double?,
        fulfillmentMethod: FulfillmentMethod?,
        searchAllStores: Boolean,
    ) : this(latitude, longitude, fulfillmentMethod, true, searchAllStores)
}
