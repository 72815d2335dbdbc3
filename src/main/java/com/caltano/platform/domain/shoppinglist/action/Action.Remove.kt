package com.caltano.platform.domain.shoppinglist.action

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

internal data class Remove(
    override val correlationId: String,
    override val shoppingListId: ShoppingListId,
    val itemId: String
) : Action() {

    override fun invoke(
        shoppingListItems: ArrayList<ShoppingListItem>
    ): List<ShoppingListItem> {
        // Only the first item with a matching id is removed; an unknown id leaves the list
        // unchanged and raises nothing.
        shoppingListItems.firstOrNull { it.id == itemId }
            ?.let { shoppingListItems.remove(it) }
        return shoppingListItems
    }
}
