package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

/**
 * Equality needs itemId and position to match; position itself is not range-checked here.
 */
public class ActiveShoppingListIntentOnItemMoved(public val itemId: String, public val position: Int) : ActiveShoppingListIntent() {

    override fun toString(): String {
        return "OnItemMoved(itemId=$itemId, position=$position)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveShoppingListIntentOnItemMoved) return false
        if (itemId != other.itemId) return false
        if (position != other.position) return false

        return true
    }

    /**
     * Position goes into the hash as its raw Int value.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + position
        return result
    }
}
