/*
 * Builds the full-screen cart navigation handler as a Koin definition and registers it in a shared
 * handler set before returning it.
 */
package com.caltano.platform.feature.cart.presentation.koin

import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationContextHandler
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class CartFullScreenHandlerDefinition(
    private val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, CartFullScreenNavigationContextHandler> {
    override fun invoke(
        coreScope: Scope,
        definition: ParametersHolder
    ): CartFullScreenNavigationContextHandler {
        // The router is passed as a provider, so it is resolved from coreScope only when the
        // handler asks for it.
        val handler = CartFullScreenNavigationContextHandler(CartFullScreenNavigationRouterProvider(coreScope))
        coreScope.getSet<NavigationContextHandler>(qualifier).add(handler)
        return handler
    }
}
