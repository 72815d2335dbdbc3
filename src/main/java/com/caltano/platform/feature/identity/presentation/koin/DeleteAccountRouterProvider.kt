package com.caltano.platform.feature.identity.presentation.koin

import com.caltano.platform.di.deleteAccountNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Resolves the delete account [BaseNavigationRouter] from the scope by its named qualifier.
 */
internal class DeleteAccountRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    /**
     * Constructing this provider never touches the scope, but this call throws if the qualifier
     * has no definition.
     */
    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = deleteAccountNavigationRouterQualifier)
    }
}
