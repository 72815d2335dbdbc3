/*
 * Resolves the full-screen cart router from a Koin scope by qualifier each time it is invoked,
 * rather than once at construction.
 */
package com.caltano.platform.feature.cart.presentation.koin

import com.caltano.platform.di.cartFullScreenNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class CartFullScreenNavigationRouterProvider(
    private val scope: Scope
) : () -> BaseNavigationRouter {

    override fun invoke(): BaseNavigationRouter = scope.get(qualifier = cartFullScreenNavigationRouterQualifier)
}
