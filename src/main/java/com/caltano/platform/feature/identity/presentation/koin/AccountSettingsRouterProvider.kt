package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.di.accountSettingsNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Resolves the account settings [BaseNavigationRouter] from the scope by its named qualifier.
 */
internal class AccountSettingsRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    /**
     * Looks the router up on every call. Koin throws if no definition matches
     * accountSettingsNavigationRouterQualifier in this scope.
     */
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = accountSettingsNavigationRouterQualifier)
    }
}
