package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

/**
 * Equality and hash depend only on productId, so clicks on the same product are equal.
 */
public class ActiveShoppingListIntentOnProductClicked(public val productId: String) : ActiveShoppingListIntent() {

    override fun toString(): String {
        return "OnProductClicked(productId=$productId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveShoppingListIntentOnProductClicked) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }
}
