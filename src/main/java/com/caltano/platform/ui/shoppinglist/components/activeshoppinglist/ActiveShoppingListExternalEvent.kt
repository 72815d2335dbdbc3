/*
 * Defines the clicks the active shopping-list part reports to its parent. DidClickFindItem and
 * DidClickProduct are plain classes with hand-written toString, equals and hashCode over the same
 * fields a data class would use, but they have no copy or componentN. DidClickOffer is a data
 * class and gets all of these generated.
 */
package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * What the active part of the shopping list tells its parent.
 */
public sealed class ActiveShoppingListExternalEvent : ExternalEvent {
    /**
     * Equality needs both itemId and title to match.
     */
    public class DidClickFindItem(
        public val itemId: String,
        public val title: String,
    ) : ActiveShoppingListExternalEvent() {

        override fun toString(): String {
            return "DidClickFindItem(itemId=$itemId, title=$title)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The class is final, so this is check cannot let a subclass break symmetry.
            if (other !is DidClickFindItem) return false
            if (itemId != other.itemId) return false
            if (title != other.title) return false

            return true
        }

        /**
         * Computes 31 * itemId's hash + title's hash, so events that are equal also hash alike.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }
    }

    public class DidClickProduct(public val productId: String) :
        ActiveShoppingListExternalEvent() {

        override fun toString(): String {
            return "DidClickProduct(productId=$productId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidClickProduct) return false
            if (productId != other.productId) return false

            return true
        }

        /**
         * Only productId takes part, matching equals.
         */
        override fun hashCode(): Int {
            var result = productId.hashCode()
            return result
        }
    }

    public data class DidClickOffer(public val offerId: String) : ActiveShoppingListExternalEvent()
}
