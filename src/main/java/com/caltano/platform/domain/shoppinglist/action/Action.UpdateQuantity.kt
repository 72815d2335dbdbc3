package com.caltano.platform.domain.shoppinglist.action

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

internal data class UpdateQuantity(
    override val correlationId: String,
    override val shoppingListId: ShoppingListId,
    val itemId: String,
    val quantity: Double,
) : Action() {

    override fun invoke(
        shoppingListItems: ArrayList<ShoppingListItem>
    ): List<ShoppingListItem> {
        val itemIndex = shoppingListItems.indexOfFirst { it.id == itemId }
        if (itemIndex != -1) {
            val item = shoppingListItems[itemIndex]
            // Only a Product has a quantity. Any other item type with this id, or an unknown id,
            // leaves the list unchanged.
            if (item is ShoppingListItem.Product) {
                val updatedItem = item.copy(quantity = quantity)
                // Reinserting at itemIndex keeps the updated item in its original place.
                shoppingListItems.remove(item)
                shoppingListItems.add(itemIndex, updatedItem)
            }
        }
        return shoppingListItems
    }
}
