package com.caltano.platform.feature.priretix.presentation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Sealed, so a `when` over these events can be exhaustive without an else branch.
 */
sealed class PrireTixExternalEvent : ExternalEvent {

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

    data object DidAddNewDeliveryAddress : PrireTixExternalEvent()

    data object DidClickHomeDeliveryAddress : PrireTixExternalEvent()

    /** The shopper chose to sign in from the create-account dialog. */
    data object DidTapSignIn : PrireTixExternalEvent()

    /** The store choice was skipped and the skip saved. */
    data object DidSkip : PrireTixExternalEvent()

    /** The outcomes of saving a store while the loyalty card login flow is on. */
    data object DidValidateButLoyaltyIdRequired : PrireTixExternalEvent()

    data object DidValidateButSmsCodeExpired : PrireTixExternalEvent()

    data object DidSelectStoreInAppCardLoginFlow : PrireTixExternalEvent()
}
