/*
 * Holds the list id and the hidden flag passed to the items screen, with equality, hashing and
 * text form written by hand over both fields, like a data class would provide.
 */
package com.caltano.platform.ui.shoppinglist.itemslist

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.mvi.Arguments

class ShoppingListItemsArguments(
    val shoppingListId: ShoppingListId,
    val isHidden: Boolean,
) : Arguments {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListItemsArguments) return false

        return shoppingListId == other.shoppingListId &&
            isHidden == other.isHidden
    }

    /**
     * Hash is 31 times the id hash plus the Boolean hash, which is 1231 for true and 1237 for
     * false.
     */
    override fun hashCode(): Int {
        var result = shoppingListId.hashCode()
        result = 31 * result + isHidden.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShoppingListItemsArguments(shoppingListId=$shoppingListId, isHidden=$isHidden)"
    }
}
