package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

/**
 * Intents with the same itemId are equal, so repeated checks of one item look identical.
 */
public class ActiveShoppingListIntentOnMarkedAsChecked(public val itemId: String) : ActiveShoppingListIntent() {

    override fun toString(): String {
        return "OnMarkedAsChecked(itemId=$itemId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveShoppingListIntentOnMarkedAsChecked) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        return itemId.hashCode()
    }
}
