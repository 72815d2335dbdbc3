package com.caltano.platform.feature.priretix.presentation.storesearch

public class `FulfillmentStoreSearchResultExternalEvent$DidTapMap`(public val searchAllStores: Boolean) :
    FulfillmentStoreSearchResultExternalEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `FulfillmentStoreSearchResultExternalEvent$DidTapMap`) return false

        if (searchAllStores != other.searchAllStores) return false

        return true
    }

    /**
     * These are the same values as java.lang.Boolean.hashCode: 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int = if (searchAllStores) 1231 else 1237

    override fun toString(): String = "DidTapMap(searchAllStores=$searchAllStores)"
}
