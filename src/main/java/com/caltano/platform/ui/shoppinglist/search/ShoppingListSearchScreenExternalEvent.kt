/*
 * Events the search screen emits outward: a product click carrying its id, and a request to open
 * the Store Locator.
 */
package com.caltano.platform.ui.shoppinglist.search

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class ShoppingListSearchScreenExternalEvent : ExternalEvent {
    data class DidClickProduct(
        val productId: String,
    ) : ShoppingListSearchScreenExternalEvent()

    object DidGoToStoreLocator : ShoppingListSearchScreenExternalEvent()
}
