package com.caltano.platform.ui.shoppinglist.koin

import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListTordaTecHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal class ShoppingListTordaTecHandlerDefinition(
    private val qualifier: StringQualifier,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Builds empty definition parameters; the result is not used.
        // The router is not resolved here; the provider looks it up each time it is invoked.
        val handler = ShoppingListTordaTecHandler(ShoppingListTordaTecRouterProvider(scope))
        // Adds this handler to the qualifier's shared set, so each invocation adds another
        // instance as well as returning it.
        scope.getSet<TordaTecHandler<*>>(qualifier).add(handler)
        return handler
    }
}
