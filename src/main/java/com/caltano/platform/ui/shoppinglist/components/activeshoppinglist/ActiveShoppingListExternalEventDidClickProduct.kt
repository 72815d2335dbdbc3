package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

/**
 * Two events with the same productId compare equal and share a hash code.
 */
public class ActiveShoppingListExternalEventDidClickProduct(public val productId: String) :
    ActiveShoppingListExternalEvent() {

    override fun toString(): String {
        return "DidClickProduct(productId=$productId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveShoppingListExternalEventDidClickProduct) return false
        if (productId != other.productId) return false

        return true
    }

    /**
     * Uses only productId, the sole field equals checks.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        return result
    }
}
