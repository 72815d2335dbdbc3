/*
 * Creates the cart navigation context handler inside a Koin definition, wires it to a router that
 * is resolved later, and adds it to the handler set chosen by the constructor's qualifier.
 */
package com.caltano.platform.feature.cart.presentation.koin

import com.caltano.platform.feature.cart.presentation.navigation.CartNavigationContextHandler
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.util.koin.getSet
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class CartNavigationHandlerDefinition(
    private val qualifier: StringQualifier
) : Function2<Scope, ParametersHolder, CartNavigationContextHandler> {
    override fun invoke(
        coreScope: Scope,
        definition: ParametersHolder
    ): CartNavigationContextHandler {
        val handler = CartNavigationContextHandler(CartNavigationRouterProvider(coreScope))
        // Registration happens as a side effect of creating the handler; the ParametersHolder is
        // unused.
        coreScope.getSet<NavigationContextHandler>(qualifier).add(handler)

        return handler
    }
}
