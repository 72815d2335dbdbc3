/*
 * Adapts a Koin scope into the router supplier that navigation context handlers take, resolving
 * the BaseNavigationRouter bound under interstitialAdNavigationRouterQualifier.
 */
package com.caltano.platform.presentation.ads.koin

import com.caltano.platform.di.interstitialAdNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import org.koin.core.scope.Scope

internal class BaseNavigationRouterProvider(
    private val scope: Scope
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        // Nothing is cached here, so each call asks the scope again, and whether the same instance
        // comes back depends on how that definition is registered.
        return scope.get(
            clazz = BaseNavigationRouter::class,
            qualifier = interstitialAdNavigationRouterQualifier
        )
    }
}
