/*
 * Looks up the cart router in the captured Koin scope under cartNavigationRouterQualifier on every
 * invocation and returns it as a BaseNavigationRouter.
 */
package com.caltano.platform.feature.cart.presentation.koin

import com.caltano.platform.di.cartNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class CartNavigationRouterProvider(
    private val scope: Scope
) : () -> BaseNavigationRouter {

    override fun invoke(): BaseNavigationRouter = scope.get(qualifier = cartNavigationRouterQualifier)
}
