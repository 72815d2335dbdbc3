/*
 * Defines the clicks the shopping-list items pass upward. Each is a data class compared by value,
 * with the same fields as the active list's events.
 */
package com.caltano.platform.ui.shoppinglist.itemslist

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * The active list's clicks, passed on by the shopping-list items.
 */
sealed class ShoppingListItemsExternalEvent : ExternalEvent {
    data class DidClickFindItem(
        val itemId: String,
        val title: String,
    ) : ShoppingListItemsExternalEvent()

    data class DidClickProduct(val productId: String) : ShoppingListItemsExternalEvent()

    data class DidClickOffer(val offerId: String) : ShoppingListItemsExternalEvent()
}
