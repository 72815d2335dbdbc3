/*
 * Events the pickup tab sends its host. They have the same names and fields as the in-store tab's
 * events, except DidTapShopThisStore, and add a request for the map view.
 */
package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/** What the pickup tab tells its host. */
public sealed class PrireTixPickUpExternalEvent : ExternalEvent {
    /** The map view was asked for, around the selected store. */
    public data class DidClickMapViewTap(
        val selectedStoreId: String,
        val isFlowRegisterOrAuthenticationRelated: Boolean,
    ) : PrireTixPickUpExternalEvent()

    /**
     * coordinates is nullable; storeId is not.
     */
    data class DidClickSeeStoreDetails(
        val coordinates: SwiftlyLatLong?,
        val storeId: String,
    ) : PrireTixPickUpExternalEvent()

    data class DidClickStoreSearch(val searchUserLocation: Boolean) : PrireTixPickUpExternalEvent()

    data class DidTapMap(
        val coordinates: SwiftlyLatLong?,
    ) : PrireTixPickUpExternalEvent()

    /**
     * Unlike the in-store version, this passes the store's WaysToShop along with its id.
     */
    data class DidTapShopThisStore(
        val storeId: String,
        val waysToShop: WaysToShop,
    ) : PrireTixPickUpExternalEvent()
}
