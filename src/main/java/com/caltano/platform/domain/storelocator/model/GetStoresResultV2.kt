/*
 * Holds the result of a store lookup: optional coordinates plus a list of store summaries. Two
 * results are equal when both fields are equal.
 */
package com.caltano.platform.domain.storelocator.model

import com.caltano.platform.domain.store.model.StoreSummaryV2
import com.caltano.platform.util.coordinates.SwiftlyLatLong

class GetStoresResultV2(
    val coordinates: SwiftlyLatLong?,
    val stores: List<StoreSummaryV2>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetStoresResultV2) return false
        if (stores != other.stores) return false
        if (coordinates != other.coordinates) return false
        return true
    }

    override fun hashCode(): Int {
        // Null coordinates add 0, so stores hashing to 5 with no coordinates give 5 * 31 + 0 =
        // 155.
        return stores.hashCode() * 31 + (coordinates?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GetStoresResultV2(stores=$stores, coordinates=$coordinates)"
    }
}
