package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.priretix.model.WaysToShop

public class `FulfillmentStoreSearchResultExternalEvent$DidSelectStore`(
    public val storeId: String,
    public val storeWaysToShop: List<WaysToShop>,
) : FulfillmentStoreSearchResultExternalEvent() {
    override fun toString(): String = "DidSelectStore(storeId=$storeId, storeWaysToShop=$storeWaysToShop)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `FulfillmentStoreSearchResultExternalEvent$DidSelectStore`) return false

        if (storeId != other.storeId) return false
        // List equality is element-wise and order-sensitive, so the same ways to shop in a
        // different order make two events unequal.
        if (storeWaysToShop != other.storeWaysToShop) return false

        return true
    }

    override fun hashCode(): Int {
        // Any property added to equals must also be folded in here.
        var result = storeId.hashCode()
        result = 31 * result + storeWaysToShop.hashCode()
        return result
    }
}
