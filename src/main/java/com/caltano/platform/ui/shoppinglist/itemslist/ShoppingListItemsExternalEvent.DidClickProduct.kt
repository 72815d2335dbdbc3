package com.caltano.platform.ui.shoppinglist.itemslist

/**
 * Product click forwarded unchanged from the active shopping list child.
 */
data class DidClickProduct(val productId: String) : ShoppingListItemsExternalEvent()
