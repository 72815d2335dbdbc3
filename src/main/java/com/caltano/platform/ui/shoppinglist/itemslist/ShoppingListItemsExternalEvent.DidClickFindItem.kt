package com.caltano.platform.ui.shoppinglist.itemslist

/**
 * Carries the item id and title from the active list's find-item click.
 */
data class DidClickFindItem(
    val itemId: String,
    val title: String,
) : ShoppingListItemsExternalEvent()
