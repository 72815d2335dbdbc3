package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

/**
 * Equality needs both itemId and the edited title to match.
 */
public class ActiveShoppingListIntentOnItemEdited(public val itemId: String, public val title: String) : ActiveShoppingListIntent() {

    override fun toString(): String {
        return "OnItemEdited(itemId=$itemId, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveShoppingListIntentOnItemEdited) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Hashes the same fields equals compares.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
