/*
 * Ties the shopping list navigation context to its router. It accepts only StartShoppingList
 * events, and its default start event opens the list with the back button disabled. The router is
 * not held directly; it comes from a provider function.
 */
package com.caltano.platform.ui.shoppinglist.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

internal class ShoppingListNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {
    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is ShoppingListStartEvent.StartShoppingList
    }

    override val startEvent: ExternalEvent = ShoppingListStartEvent.StartShoppingList(backButtonEnabled = false)

    override val navigationContext: NavigationContext = ShoppingListNavigationContext.INSTANCE
}
