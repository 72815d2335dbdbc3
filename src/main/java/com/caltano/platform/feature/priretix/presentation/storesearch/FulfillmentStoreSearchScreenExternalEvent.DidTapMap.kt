package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Unlike the result-level DidTapMap, this also carries coordinates and fulfillment method, and
 * equality covers all three properties.
 */
public class `FulfillmentStoreSearchScreenExternalEvent$DidTapMap`(
    public val coordinates: SwiftlyLatLong?,
    public val fulfillmentMethod: FulfillmentMethod,
    public val searchAllStores: Boolean,
) : FulfillmentStoreSearchScreenExternalEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `FulfillmentStoreSearchScreenExternalEvent$DidTapMap`) return false

        if (coordinates != other.coordinates) return false
        if (fulfillmentMethod != other.fulfillmentMethod) return false
        if (searchAllStores != other.searchAllStores) return false

        return true
    }

    override fun hashCode(): Int {
        // Null coordinates start the hash at 0. The Boolean then adds 1231 or 1237 after the
        // multiply by 31.
        var result = coordinates?.hashCode() ?: 0
        result = 31 * result + fulfillmentMethod.hashCode()
        result = 31 * result + if (searchAllStores) 1231 else 1237
        return result
    }

    override fun toString(): String = "DidTapMap(coordinates=$coordinates, fulfillmentMethod=$fulfillmentMethod, searchAllStores=$searchAllStores)"
}
