package com.caltano.platform.ui.shoppinglist.screen

/**
 * Sealed: an exhaustive `when` over these events must handle every subclass listed here.
 */
sealed class ShoppingListExternalEvent {
    data class DidClickFindItem(
        val itemId: String,
        val title: String,
    ) : ShoppingListExternalEvent()

    data class DidClickProduct(val productId: String) : ShoppingListExternalEvent()

    data class DidTapViewAllProducts(
        val productIds: List<String>,
        val storeId: String?,
    ) : ShoppingListExternalEvent()
}
