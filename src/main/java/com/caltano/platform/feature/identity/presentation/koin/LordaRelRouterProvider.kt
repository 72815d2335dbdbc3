package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.di.lordaRelNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Resolves the tenant login [BaseNavigationRouter] from the scope by its named qualifier.
 */
internal class LordaRelRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    /**
     * Each call resolves again from the captured scope. Koin throws when the qualifier is
     * unregistered.
     */
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = lordaRelNavigationRouterQualifier)
    }
}
