/*
 * Events the store search result list sends its host. Two are data classes. The other five are
 * plain classes whose hand-written equals, hashCode and toString cover every constructor property,
 * so they compare, hash and print like data classes but have no copy or componentN. Each equals
 * first returns true for the same instance, then rejects other types, then compares fields in
 * declaration order.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/** What the store search result list tells its host. */
public sealed class FulfillmentStoreSearchResultExternalEvent : ExternalEvent {
    /** The search failed; the error is shown where the stores would be. */
    public data class DidStoreSearchFailed(public val error: Error) : FulfillmentStoreSearchResultExternalEvent()

    /** No home store fits the fulfillment method yet: the pickup choice is offered. */
    public data class DidTapPickup(
        public val fulfillmentMethod: FulfillmentMethod?,
        public val searchQuery: SwiftlyLatLong?,
    ) : FulfillmentStoreSearchResultExternalEvent()

    /**
     * stores may be null, and null does not equal an empty list. storeWaysToShop and
     * selectedStoreId are always set.
     */
    public class DidFindStores(
        public val stores: List<SwiftlySelectionViewState>?,
        public val coordinates: SwiftlyLatLong?,
        public val storeWaysToShop: List<WaysToShop>,
        public val selectedStoreId: String,
    ) : FulfillmentStoreSearchResultExternalEvent() {
        override fun toString(): String = "DidFindStores(stores=$stores, coordinates=$coordinates, storeWaysToShop=$storeWaysToShop, selectedStoreId=$selectedStoreId)"

        /**
         * List fields use List.equals, so two events match only when their lists hold equal
         * elements in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidFindStores) return false

            if (stores != other.stores) return false
            if (coordinates != other.coordinates) return false
            if (storeWaysToShop != other.storeWaysToShop) return false
            if (selectedStoreId != other.selectedStoreId) return false

            return true
        }

        override fun hashCode(): Int {
            // Multiplies by 31 and adds each field in declaration order. Nullable fields add 0
            // when null, which keeps hashCode consistent with equals.
            var result = stores?.hashCode() ?: 0
            result = 31 * result + (coordinates?.hashCode() ?: 0)
            result = 31 * result + storeWaysToShop.hashCode()
            result = 31 * result + selectedStoreId.hashCode()
            return result
        }
    }

    public class DidSearchByUserLocation(public val locationText: String) :
        FulfillmentStoreSearchResultExternalEvent() {
        override fun toString(): String = "DidSearchByUserLocation(locationText=$locationText)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidSearchByUserLocation) return false

            if (locationText != other.locationText) return false

            return true
        }

        /**
         * Hashes the single field directly, the one field equals compares.
         */
        override fun hashCode(): Int = locationText.hashCode()
    }

    public class DidSelectStore(
        public val storeId: String,
        public val storeWaysToShop: List<WaysToShop>,
    ) : FulfillmentStoreSearchResultExternalEvent() {
        /**
         * Prints the store id and the WaysToShop list through the list's own toString.
         */
        override fun toString(): String = "DidSelectStore(storeId=$storeId, storeWaysToShop=$storeWaysToShop)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidSelectStore) return false

            if (storeId != other.storeId) return false
            if (storeWaysToShop != other.storeWaysToShop) return false

            return true
        }

        /**
         * With storeId hash h, the result is 31 * h + storeWaysToShop.hashCode().
         */
        override fun hashCode(): Int {
            var result = storeId.hashCode()
            result = 31 * result + storeWaysToShop.hashCode()
            return result
        }
    }

    public class DidTapMap(public val searchAllStores: Boolean) :
        FulfillmentStoreSearchResultExternalEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidTapMap) return false

            if (searchAllStores != other.searchAllStores) return false

            return true
        }

        /**
         * 1231 and 1237 are what java.lang.Boolean.hashCode returns for true and false, so this
         * equals searchAllStores.hashCode() and agrees with equals.
         */
        override fun hashCode(): Int = if (searchAllStores) 1231 else 1237

        override fun toString(): String = "DidTapMap(searchAllStores=$searchAllStores)"
    }

    /**
     * fulfillmentMethod cannot be null here, while DidTapPickup's can. coordinates may still be
     * null.
     */
    public class DidTapStoreInfo(
        public val storeId: String,
        public val fulfillmentMethod: FulfillmentMethod,
        public val coordinates: SwiftlyLatLong?,
    ) : FulfillmentStoreSearchResultExternalEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidTapStoreInfo) return false

            if (storeId != other.storeId) return false
            if (fulfillmentMethod != other.fulfillmentMethod) return false
            if (coordinates != other.coordinates) return false

            return true
        }

        /**
         * Null coordinates add 0. With storeId hash h and method hash m, the result is 31 * (31 *
         * h + m).
         */
        override fun hashCode(): Int {
            var result = storeId.hashCode()
            result = 31 * result + fulfillmentMethod.hashCode()
            result = 31 * result + (coordinates?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "DidTapStoreInfo(storeId=$storeId, fulfillmentMethod=$fulfillmentMethod, coordinates=$coordinates)"
    }
}
