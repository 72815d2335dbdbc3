package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Equality and hash cover all four properties. Two events with equal stores, coordinates, ways to
 * shop and selected id therefore compare equal.
 */
public class `FulfillmentStoreSearchResultExternalEvent$DidFindStores`(
    public val stores: List<SwiftlySelectionViewState>?,
    public val coordinates: SwiftlyLatLong?,
    public val storeWaysToShop: List<WaysToShop>,
    public val selectedStoreId: String,
) : FulfillmentStoreSearchResultExternalEvent() {
    override fun toString(): String = "DidFindStores(stores=$stores, coordinates=$coordinates, storeWaysToShop=$storeWaysToShop, selectedStoreId=$selectedStoreId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `FulfillmentStoreSearchResultExternalEvent$DidFindStores`) return false

        if (stores != other.stores) return false
        if (coordinates != other.coordinates) return false
        if (storeWaysToShop != other.storeWaysToShop) return false
        if (selectedStoreId != other.selectedStoreId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null stores list or null coordinates contributes 0. Lists hash element by element in
        // order, which matches the list comparison in equals.
        var result = stores?.hashCode() ?: 0
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        result = 31 * result + storeWaysToShop.hashCode()
        result = 31 * result + selectedStoreId.hashCode()
        return result
    }
}
