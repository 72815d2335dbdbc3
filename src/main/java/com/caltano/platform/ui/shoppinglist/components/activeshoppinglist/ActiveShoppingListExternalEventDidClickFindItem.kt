package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

/**
 * Value semantics: events with the same itemId and title are equal, whichever click produced them.
 */
public class ActiveShoppingListExternalEventDidClickFindItem(
    public val itemId: String,
    public val title: String,
) : ActiveShoppingListExternalEvent() {

    override fun toString(): String {
        return "DidClickFindItem(itemId=$itemId, title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveShoppingListExternalEventDidClickFindItem) return false
        if (itemId != other.itemId) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Hashes the same two fields equals compares, so equal events hash alike.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
