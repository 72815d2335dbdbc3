/*
 * Starts the shopping-list flow, and its single event says whether the back button is enabled.
 */
package com.caltano.platform.ui.shoppinglist.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class ShoppingListStartEvent : ExternalEvent {
    data class StartShoppingList(
        val backButtonEnabled: Boolean,
    ) : ShoppingListStartEvent()
}
