package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.di.authNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Resolves the auth [BaseNavigationRouter] from the scope by its named qualifier.
 */
internal class AuthRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    /**
     * Resolution happens on each call, not at construction. A missing
     * authNavigationRouterQualifier definition makes Koin throw here.
     */
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = authNavigationRouterQualifier)
    }
}
