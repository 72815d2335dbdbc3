package com.caltano.platform.domain.shoppinglist.action

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

internal data class Reorder(
    override val correlationId: String,
    override val shoppingListId: ShoppingListId,
    val idsOrder: List<String>
) : Action() {

    override fun invoke(
        shoppingListItems: ArrayList<ShoppingListItem>
    ): List<ShoppingListItem> {
        // Returns a new list and leaves the input alone. Ids absent from idsOrder get index -1, so
        // they sort first. The sort is stable, so they keep their relative order.
        return shoppingListItems
            .sortedBy { idsOrder.indexOf(it.id) }
            .toMutableList()
    }
}
