/*
 * Events the in-store tab sends its host. Each is a data class, compared by its fields.
 */
package com.caltano.platform.feature.priretix.presentation.instore

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/** What the in-store tab tells its host. */
public sealed class PrireTixInStoreExternalEvent : ExternalEvent {
    /**
     * coordinates is nullable, but storeId is always present.
     */
    public data class DidClickSeeStoreDetails(
        val coordinates: SwiftlyLatLong?,
        val storeId: String
    ) : PrireTixInStoreExternalEvent()

    public data class DidClickStoreSearch(
        val searchUserLocation: Boolean
    ) : PrireTixInStoreExternalEvent()

    public data class DidTapMap(
        val coordinates: SwiftlyLatLong?
    ) : PrireTixInStoreExternalEvent()

    /**
     * Carries only the store id. The pickup tab's event of the same name also passes WaysToShop.
     */
    public data class DidTapShopThisStore(
        val storeId: String
    ) : PrireTixInStoreExternalEvent()
}
