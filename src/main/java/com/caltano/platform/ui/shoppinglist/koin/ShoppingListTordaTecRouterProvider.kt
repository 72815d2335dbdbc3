/*
 * Resolves the shopping list navigation router from the captured Koin scope by its qualifier on
 * every call, so the TordaTec handler gets it lazily.
 */
package com.caltano.platform.ui.shoppinglist.koin

import com.caltano.platform.di.shoppingListNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ShoppingListTordaTecRouterProvider(
    private val scope: Scope
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get<BaseNavigationRouter>(qualifier = shoppingListNavigationRouterQualifier)
    }
}
