/*
 * Describes a "shopping_list_complete" event keyed by a single itemId. That value forms its
 * one-entry attribute map and, through equals, hashCode and toString, its whole identity.
 */
package com.caltano.platform.framework.log

public class ShoppingListComplete(public val itemId: String) :
    AnalyticsEvent("shopping_list_complete", linkedMapOf("itemId" to itemId)) {
    public override fun hashCode(): Int {
        var hash = 0
        // With one field the hash equals itemId.hashCode(), so "a" gives 97.
        hash = hash * 31 + itemId.hashCode()
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListComplete) return false
        if (itemId != other.itemId) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("ShoppingListComplete")
        append("(")
        append("itemId=").append(itemId)
        append(")")
    }
}
