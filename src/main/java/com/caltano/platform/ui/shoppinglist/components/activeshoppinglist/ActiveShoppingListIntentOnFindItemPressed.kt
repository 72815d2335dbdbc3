package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

/**
 * Value semantics: intents compare equal when both itemId and title match.
 */
public class ActiveShoppingListIntentOnFindItemPressed(public val itemId: String, public val title: String) : ActiveShoppingListIntent() {

    override fun toString(): String {
        return "OnFindItemPressed(itemId=$itemId, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveShoppingListIntentOnFindItemPressed) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Hashes the fields equals uses, so equal intents hash alike.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

}
