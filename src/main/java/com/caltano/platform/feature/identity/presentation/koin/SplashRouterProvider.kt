package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.di.splashNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Resolves the splash [BaseNavigationRouter] from the scope by its named qualifier.
 */
internal class SplashRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    /**
     * Nothing is cached here. Each call asks the scope again, and Koin throws if nothing is
     * registered.
     */
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = splashNavigationRouterQualifier)
    }
}
