package com.caltano.platform.domain.shoppinglist.action

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem

internal data class Add(
    override val correlationId: String,
    override val shoppingListId: ShoppingListId,
    val item: ShoppingListItem,
) : Action() {

    override fun invoke(
        shoppingListItems: ArrayList<ShoppingListItem>
    ): List<ShoppingListItem> {
        // Inserting at index 0 puts the newest item first; the passed list is changed in place and
        // returned.
        shoppingListItems.add(0, item)
        return shoppingListItems
    }
}
