package com.caltano.platform.ui.priretix.presentation.api.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

public sealed class PrireTixStartEvent : ExternalEvent {

    data class StartPrireTix(
        val fulfillmentMethod: FulfillmentMethod? = null,
        val showFlyersButton: Boolean = true,
        val showSkipButton: Boolean = false,
        val showWaysToShopButtons: Boolean = true
    ) : PrireTixStartEvent()

    /** Opens the shopper's saved delivery addresses. */
    data object StartHomeDeliveryAddress : PrireTixStartEvent()

    /**
     * Navigation event that starts the store details.
     *
     * @property storeId A unique identifier for the store.
     * @property fulfillmentMethod The method of fulfillment for the store (optional).
     */
    public class StartStoreDetails(
        public val storeId: String,
        public val fulfillmentMethod: String?
    ) : PrireTixStartEvent() {
        /** The flyers button is always shown for store details. */
        public val showFlyersButton: Boolean = true

        /**
         * Written by hand because this is a plain class; the output follows the data-class layout
         * and includes the fixed showFlyersButton.
         */
        override fun toString(): String {
            return "StartStoreDetails(storeId=$storeId, fulfillmentMethod=$fulfillmentMethod, showFlyersButton=$showFlyersButton)"
        }

        /**
         * showFlyersButton is left out because it is the same on every instance. Equality depends
         * only on storeId and fulfillmentMethod.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartStoreDetails) return false

            if (storeId != other.storeId) return false
            if (fulfillmentMethod != other.fulfillmentMethod) return false

            return true
        }

        override fun hashCode(): Int {
            var result = storeId.hashCode()
            result = 31 * result + (fulfillmentMethod?.hashCode() ?: 0)
            // The constant flag adds the same amount to every hash, so objects that are equal
            // still get equal hashes.
            result = 31 * result + showFlyersButton.hashCode()
            return result
        }
    }
}
