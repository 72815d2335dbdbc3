package com.caltano.platform.feature.priretix.presentation

import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Sealed, so a `when` over these events can be exhaustive without an else branch.
 */
internal sealed class PrireTixExternalEvent {

    data class DidTapStoreInfo(
        val storeId: String,
        val fulfillmentMethod: FulfillmentMethod,
        val coordinates: SwiftlyLatLong?,
        val showFlyersButton: Boolean,
    ) : PrireTixExternalEvent()

    /**
     * Coordinates may be null, and searchAllStores stays false unless the caller sets it.
     */
    data class DidTapMap(
        val coordinates: SwiftlyLatLong?,
        val fulfillmentMethod: FulfillmentMethod,
        val showFlyersButton: Boolean,
        val searchAllStores: Boolean = false
    ) : PrireTixExternalEvent()

    data class DidClickStoreSearch(
        val searchUserLocation: Boolean,
        val fulfillmentMethod: FulfillmentMethod,
        val showFlyersButton: Boolean
    ) : PrireTixExternalEvent()
}
