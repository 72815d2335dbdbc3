/*
 * Describes a "shopping_list_quantity_active" event holding one quantity string. That string is
 * the sole map entry and the sole field compared, hashed and printed.
 */
package com.caltano.platform.framework.log

/**
 * quantity stays a String and goes into the map unconverted, so "2" and "02" count as different
 * events.
 */
public class ShoppingListQuantityActive(public val quantity: String) :
    AnalyticsEvent("shopping_list_quantity_active", linkedMapOf("quantity" to quantity)) {
    public override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + quantity.hashCode()
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListQuantityActive) return false
        if (quantity != other.quantity) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("ShoppingListQuantityActive")
        append("(")
        append("quantity=").append(quantity)
        append(")")
    }
}
