package com.caltano.platform.domain.shoppinglist.action

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

internal data class UpdateTitle(
    override val correlationId: String,
    override val shoppingListId: ShoppingListId,
    val itemId: String,
    val title: String,
) : Action() {

    override fun invoke(
        shoppingListItems: ArrayList<ShoppingListItem>
    ): List<ShoppingListItem> {
        val itemIndex = shoppingListItems
            .indexOfFirst { it.id == itemId }
        // The item with this id must be a WriteIn; any other type makes the cast throw
        // ClassCastException.
        if (itemIndex != -1) {
            (shoppingListItems[itemIndex] as ShoppingListItem.WriteIn).let { item ->
                val updatedItem = item.copy(title = title)
                // Removing and reinserting at itemIndex keeps the renamed item in its place.
                shoppingListItems.remove(item)
                shoppingListItems.add(itemIndex, updatedItem)
            }
        }
        return shoppingListItems
    }
}
