/*
 * Describes a "shopping_list_quantity_completed" event with the same one-field shape as
 * ShoppingListQuantityActive: quantity alone fills the map and decides equality.
 */
package com.caltano.platform.framework.log

public class ShoppingListQuantityCompleted(public val quantity: String) :
    AnalyticsEvent("shopping_list_quantity_completed", linkedMapOf("quantity" to quantity)) {
    public override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + quantity.hashCode()
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ShoppingListQuantityCompleted can match, so an active event with the same
        // quantity is never equal.
        if (other !is ShoppingListQuantityCompleted) return false
        if (quantity != other.quantity) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("ShoppingListQuantityCompleted")
        append("(")
        append("quantity=").append(quantity)
        append(")")
    }
}
