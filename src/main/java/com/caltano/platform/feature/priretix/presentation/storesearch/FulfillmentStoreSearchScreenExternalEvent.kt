/*
 * Events the store search screen sends to its router: after a store is saved or validated, or when
 * the shopper taps the map or a store's info. The four objects carry nothing. DidTapMap and
 * DidTapStoreInfo carry what the router needs and write out equals, hashCode and toString by hand
 * over every property, so two events with the same values compare equal.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/** What the store search screen tells its router. */
public sealed class FulfillmentStoreSearchScreenExternalEvent : ExternalEvent {
    /** The chosen store and way to shop were saved to the account. */
    public data object DidSaveFulfillmentMethod : FulfillmentStoreSearchScreenExternalEvent()

    /** The store was set, and the account now needs a loyalty id. */
    public data object DidValidateButLoyaltyIdRequired : FulfillmentStoreSearchScreenExternalEvent()

    /** The store was set, but the sign-in code has to be sent again. */
    public data object DidValidateButSmsCodeExpired : FulfillmentStoreSearchScreenExternalEvent()

    /** The store was chosen inside the app card sign-in flow. */
    public data object DidSelectStoreInAppCardLoginFlow : FulfillmentStoreSearchScreenExternalEvent()


    /**
     * Carries the map's nullable coordinates, the screen's way to shop and the searchAllStores
     * flag.
     */
    public class DidTapMap(
        public val coordinates: SwiftlyLatLong?,
        public val fulfillmentMethod: FulfillmentMethod,
        public val searchAllStores: Boolean,
    ) : FulfillmentStoreSearchScreenExternalEvent() {
        /**
         * Two distinct taps with the same three values are equal, as they would be for a data
         * class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidTapMap) return false

            if (coordinates != other.coordinates) return false
            if (fulfillmentMethod != other.fulfillmentMethod) return false
            if (searchAllStores != other.searchAllStores) return false

            return true
        }

        override fun hashCode(): Int {
            // Null coordinates hash to 0, so two events with no coordinates, which equals counts
            // as equal, also hash alike.
            var result = coordinates?.hashCode() ?: 0
            result = 31 * result + fulfillmentMethod.hashCode()
            // 1231 and 1237 are the hashes java.lang.Boolean gives true and false. Each step
            // multiplies by 31, so the order of the properties changes the result.
            result = 31 * result + if (searchAllStores) 1231 else 1237
            return result
        }

        override fun toString(): String = "DidTapMap(coordinates=$coordinates, fulfillmentMethod=$fulfillmentMethod, searchAllStores=$searchAllStores)"
    }

    public class DidTapStoreInfo(
        public val storeId: String,
        public val fulfillmentMethod: FulfillmentMethod,
        public val coordinates: SwiftlyLatLong?,
        public val showFlyersButton: Boolean,
    ) : FulfillmentStoreSearchScreenExternalEvent() {
        /**
         * Hashes the same four properties that equals compares, in declaration order, with null
         * coordinates as 0.
         */
        override fun hashCode(): Int {
            var result = storeId.hashCode()
            result = 31 * result + fulfillmentMethod.hashCode()
            result = 31 * result + (coordinates?.hashCode() ?: 0)
            result = 31 * result + if (showFlyersButton) 1231 else 1237
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidTapStoreInfo) return false

            if (storeId != other.storeId) return false
            if (fulfillmentMethod != other.fulfillmentMethod) return false
            if (coordinates != other.coordinates) return false
            if (showFlyersButton != other.showFlyersButton) return false

            return true
        }

        /**
         * Lists every property, as a data class's toString would.
         */
        override fun toString(): String = "DidTapStoreInfo(storeId=$storeId, fulfillmentMethod=$fulfillmentMethod, coordinates=$coordinates, showFlyersButton=$showFlyersButton)"
    }
}
