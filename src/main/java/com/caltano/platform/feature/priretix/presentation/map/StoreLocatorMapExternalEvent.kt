package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/** What the store locator map tells its router. */
public sealed class StoreLocatorMapExternalEvent : ExternalEvent {
    /** The selected store is now the shopper's store. */
    public data object DidSetNewStore : StoreLocatorMapExternalEvent()

    /** The store was set, and the account now needs a loyalty id. */
    public data object DidValidateButLoyaltyIdRequired : StoreLocatorMapExternalEvent()

    /** The store was set, but the sign-in code has to be sent again. */
    public data object DidValidateButSmsCodeExpired : StoreLocatorMapExternalEvent()

    /** The store was chosen inside the app card sign-in flow. */
    public data object DidSelectStoreInAppCardLoginFlow : StoreLocatorMapExternalEvent()

    /**
     * External event carrying the chosen store's details; coordinates may be null.
     */
    data class DidPressStoreDetails(
        val storeId: String,
        val fulfillmentMethod: FulfillmentMethod,
        val coordinates: SwiftlyLatLong?,
        val showFlyersButton: Boolean,
    ) : StoreLocatorMapExternalEvent()
}
