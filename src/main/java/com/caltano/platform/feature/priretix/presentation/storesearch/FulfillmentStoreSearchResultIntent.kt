/*
 * Requests to the store search result list: search around the current position, or search by a
 * text query.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.framework.mvi.Intent

/** What the store search result list is asked to do. */
public sealed class FulfillmentStoreSearchResultIntent : Intent {
    /** Search around the device's current position. */
    public data object OnSearchByCurrentLocation : FulfillmentStoreSearchResultIntent()

    /**
     * initiatedByUser takes part in equality. The same searchQuery sent by the user and sent
     * otherwise gives two unequal intents.
     */
    public class OnSearchByQuery(public val searchQuery: String, public val initiatedByUser: Boolean) :
        FulfillmentStoreSearchResultIntent() {
        override fun hashCode(): Int {
            var result = searchQuery.hashCode()
            // The if-expression is the right operand of +, so the result is 31 *
            // searchQuery.hashCode() + 1231 when initiatedByUser is true, and + 1237 when false.
            result = 31 * result + if (initiatedByUser) 1231 else 1237
            return result
        }

        override fun toString(): String = "OnSearchByQuery(searchQuery=$searchQuery, initiatedByUser=$initiatedByUser)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSearchByQuery) return false

            if (searchQuery != other.searchQuery) return false
            if (initiatedByUser != other.initiatedByUser) return false

            return true
        }
    }
}
