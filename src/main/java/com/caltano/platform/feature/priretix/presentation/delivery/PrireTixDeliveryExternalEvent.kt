/*
 * Defines the closed set of taps the delivery screen reports outward as ExternalEvent values, each
 * carrying only the store id or coordinates its handler needs.
 */
package com.caltano.platform.feature.priretix.presentation.delivery

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.util.coordinates.SwiftlyLatLong

sealed class PrireTixDeliveryExternalEvent : ExternalEvent {

    data class DidTapShopThisStore(val storeId: String) : PrireTixDeliveryExternalEvent()

    /**
     * The coordinates may be null, so whoever handles this event must cope with a missing
     * location.
     */
    data class DidTapMap(val coordinates: SwiftlyLatLong?) : PrireTixDeliveryExternalEvent()

    data class DidTapStoreInfo(val coordinates: SwiftlyLatLong?, val storeId: String) : PrireTixDeliveryExternalEvent()

    /**
     * Carries no data, so a when over the sealed class matches it by type alone.
     */
    data object DidTapAddNewDeliveryAddress : PrireTixDeliveryExternalEvent()

    data object DidTapHomeDeliveryAddress : PrireTixDeliveryExternalEvent()

    /** No store delivers to the address: look at pickup instead. */
    data object DidTapExplorePickUp : PrireTixDeliveryExternalEvent()

}
