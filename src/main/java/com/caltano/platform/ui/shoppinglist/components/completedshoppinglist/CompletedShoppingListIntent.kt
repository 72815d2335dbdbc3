package com.caltano.platform.ui.shoppinglist.components.completedshoppinglist

/**
 * Every intent addresses an item only by its string id.
 */
sealed class CompletedShoppingListIntent {
    data class OnItemDeleted(val itemId: String) : CompletedShoppingListIntent()

    data class OnItemMoved(val itemId: String, val position: Int) : CompletedShoppingListIntent()

    data class OnUnchecked(val itemId: String) : CompletedShoppingListIntent()
}
