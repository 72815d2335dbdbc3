package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.di.accountOnboardingNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Resolves the account onboarding [BaseNavigationRouter] from the scope by its named qualifier.
 */
internal class AccountOnboardingRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    /**
     * The scope is queried on each call, so the router only needs to be registered by then.
     */
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = accountOnboardingNavigationRouterQualifier)
    }
}
