package com.caltano.platform.ui.shoppinglist.koin

import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListNavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ShoppingListNavigationContextHandlerDefinition(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Builds empty definition parameters; the result is not used.
        // The router is not resolved here; the provider looks it up each time it is invoked.
        val handler = ShoppingListNavigationContextHandler(ShoppingListNavigationContextRouterProvider(scope))
        // Adds this handler to the qualifier's shared set as a side effect, so each invocation
        // adds a new instance; the same instance is also returned.
        scope.getSet<NavigationContextHandler>(qualifier).add(handler)
        return handler
    }
}
