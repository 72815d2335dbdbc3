/*
 * Maps TordaTec configuration routes into the shopping list navigation context. getExternalEvent
 * turns the SHOPPING_LIST route into a StartShoppingList event with the back button disabled,
 * ignores the uri and returns null for every other route. canHandle accepts only StartShoppingList
 * events. navigationRouterType names ShoppingListNavigationRouter as the router class, and the
 * router instance comes lazily from the provider.
 */
package com.caltano.platform.ui.shoppinglist.navigation

import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import kotlin.reflect.KClass

internal class ShoppingListTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<ShoppingListNavigationRouter> {
    override val navigationContext: NavigationContext = ShoppingListNavigationContext.INSTANCE
    override val navigationRouterType: KClass<ShoppingListNavigationRouter> = ShoppingListNavigationRouter::class

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is ShoppingListStartEvent.StartShoppingList
    }

    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
        return when (tordaTec.route) {
            ScreenRoute.SHOPPING_LIST -> ShoppingListStartEvent.StartShoppingList(backButtonEnabled = false)
            else -> {
                null
            }
        }
    }
}
