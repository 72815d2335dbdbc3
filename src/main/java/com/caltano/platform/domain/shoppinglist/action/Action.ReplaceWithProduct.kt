package com.caltano.platform.domain.shoppinglist.action

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

internal data class ReplaceWithProduct(
    override val correlationId: String,
    override val shoppingListId: ShoppingListId,
    val product: ShoppingListItem.Product
) : Action() {

    override fun invoke(
        shoppingListItems: ArrayList<ShoppingListItem>
    ): List<ShoppingListItem> {
        // Does nothing when no item has the product's id. Otherwise the old item is dropped and
        // the product is appended at the end, not at the old position.
        shoppingListItems.firstOrNull { it.id == product.id }?.let {
            shoppingListItems.remove(it)
            shoppingListItems.add(product)
        }
        return shoppingListItems
    }
}
