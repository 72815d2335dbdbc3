/*
 * Supplies the wallet router on demand: each invoke asks the captured Koin scope for the router
 * bound under walletNavigationRouterQualifier.
 */
package com.caltano.platform.ui.loyalty.koin

import com.caltano.platform.di.walletNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class NavigationWalletRouterProvider(val scope: Scope) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = walletNavigationRouterQualifier)
    }
}
