/*
 * Defines the closed set of events the shopping list screen can emit outward, each either a plain
 * object or a data class carrying the identifiers the receiver needs.
 */
package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class ShoppingListExternalEvent : ExternalEvent {
    data class DidClickFindItem(
        val itemId: String,
        val title: String,
    ) : ShoppingListExternalEvent()

    data class DidClickProduct(val productId: String) : ShoppingListExternalEvent()

    /**
     * Carries a list of product ids and a store id that may be null, so receivers must handle a
     * missing store.
     */
    data class DidTapViewAllProducts(
        val productIds: List<String>,
        val storeId: String?,
    ) : ShoppingListExternalEvent()

    data object DidClickScan : ShoppingListExternalEvent()

    data object DidClickSearch : ShoppingListExternalEvent()

    data object DidGoToStoreLocator : ShoppingListExternalEvent()
}
