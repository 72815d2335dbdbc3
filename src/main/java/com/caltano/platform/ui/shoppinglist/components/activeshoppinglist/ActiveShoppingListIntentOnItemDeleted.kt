package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

/**
 * Intents with the same itemId are equal, so a repeated delete of one item looks identical.
 */
public class ActiveShoppingListIntentOnItemDeleted(public val itemId: String) : ActiveShoppingListIntent() {

    override fun toString(): String {
        return "OnItemDeleted(itemId=$itemId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveShoppingListIntentOnItemDeleted) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }
}
