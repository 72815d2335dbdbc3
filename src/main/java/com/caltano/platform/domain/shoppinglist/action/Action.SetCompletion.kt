package com.caltano.platform.domain.shoppinglist.action

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

internal data class SetCompletion(
    override val correlationId: String,
    override val shoppingListId: ShoppingListId,
    val itemId: String,
    val isCompleted: Boolean
) : Action() {

    override fun invoke(
        shoppingListItems: ArrayList<ShoppingListItem>
    ): List<ShoppingListItem> {
        val itemIndex = shoppingListItems.indexOfFirst { it.id == itemId }
        if (itemIndex != -1) {
            val item = shoppingListItems[itemIndex]
            // Each subtype is copied on its own because copy is defined per class, so every
            // subtype must be listed here.
            val updatedItem = when (item) {
                is ShoppingListItem.Product -> item.copy(isCompleted = isCompleted)
                is ShoppingListItem.WriteIn -> item.copy(isCompleted = isCompleted)
                is ShoppingListItem.Offer -> item.copy(isCompleted = isCompleted)
            }
            // Removing and then inserting at itemIndex keeps the item in its place. An unknown id
            // leaves the list untouched.
            shoppingListItems.remove(item)
            shoppingListItems.add(itemIndex, updatedItem)
        }
        return shoppingListItems
    }
}
