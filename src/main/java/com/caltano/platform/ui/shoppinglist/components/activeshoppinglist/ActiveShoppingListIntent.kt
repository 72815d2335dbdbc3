/*
 * Defines the intents the active shopping-list part accepts, and each item action names its item
 * by itemId. Six are plain final classes whose hand-written equals, hashCode and toString cover
 * the same properties a data class would, while OnExpandedToggled and OnOfferClicked are data
 * types. Keep equals and hashCode in step when a field is added, since equal intents must hash
 * alike whenever they are compared or kept in hashed collections.
 */
package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

import com.caltano.platform.framework.mvi.Intent

/**
 * What the active part of the shopping list is asked to do; items are addressed by their id.
 */
public sealed class ActiveShoppingListIntent : Intent {
    /**
     * The title travels with the id, and both must match for two of these to be equal.
     */
    public class OnFindItemPressed(public val itemId: String, public val title: String) : ActiveShoppingListIntent() {

        override fun toString(): String {
            return "OnFindItemPressed(itemId=$itemId, title=$title)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnFindItemPressed) return false
            if (itemId != other.itemId) return false
            if (title != other.title) return false

            return true
        }

        /**
         * Seeds the result with itemId's hash, then takes 31 * result + title's hash, the same
         * scheme a data class uses.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

    }

    public class OnItemDeleted(public val itemId: String) : ActiveShoppingListIntent() {

        override fun toString(): String {
            return "OnItemDeleted(itemId=$itemId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnItemDeleted) return false
            if (itemId != other.itemId) return false

            return true
        }

        override fun hashCode(): Int {
            return itemId.hashCode()
        }
    }

    /**
     * Has the same fields as OnFindItemPressed, but equals checks the type, so an edit and a find
     * with the same id and title are never equal.
     */
    public class OnItemEdited(public val itemId: String, public val title: String) : ActiveShoppingListIntent() {

        override fun toString(): String {
            return "OnItemEdited(itemId=$itemId, title=$title)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnItemEdited) return false
            if (itemId != other.itemId) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }
    }

    /**
     * The position is taken as given, and nothing here checks its range.
     */
    public class OnItemMoved(public val itemId: String, public val position: Int) : ActiveShoppingListIntent() {

        override fun toString(): String {
            return "OnItemMoved(itemId=$itemId, position=$position)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnItemMoved) return false
            if (itemId != other.itemId) return false
            if (position != other.position) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemId.hashCode()
            // An Int's hash is its own value, so position is added directly: with an itemId hash
            // of 10 and position 2 the result is 31 * 10 + 2 = 312. Overflow wraps silently.
            result = 31 * result + position
            return result
        }
    }

    /**
     * Equality uses itemId alone, so two check-offs of the same item compare equal.
     */
    public class OnMarkedAsChecked(public val itemId: String) : ActiveShoppingListIntent() {

        override fun toString(): String {
            return "OnMarkedAsChecked(itemId=$itemId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnMarkedAsChecked) return false
            if (itemId != other.itemId) return false

            return true
        }

        override fun hashCode(): Int {
            return itemId.hashCode()
        }
    }

    public class OnProductClicked(public val productId: String) : ActiveShoppingListIntent() {

        override fun toString(): String {
            return "OnProductClicked(productId=$productId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnProductClicked) return false
            if (productId != other.productId) return false

            return true
        }

        override fun hashCode(): Int {
            return productId.hashCode()
        }
    }

    public data object OnExpandedToggled : ActiveShoppingListIntent()

    /**
     * As a data class it gets equals, hashCode and toString over offerId generated, plus copy,
     * which the hand-written classes lack.
     */
    public data class OnOfferClicked(public val offerId: String) : ActiveShoppingListIntent()
}
