/*
 * Defers the router lookup to each invoke, using the same scope and qualifier as
 * NavigationContextRouterProvider, so the router is fetched from the scope only when the handler
 * calls this function.
 */
package com.caltano.platform.feature.priretix.presentation.koin

import com.caltano.platform.di.prireTixNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Provides a [BaseNavigationRouter] from [scope] for [PrireTixTordaTecHandler].
 */
internal class TordaTecRouterProvider(
    private val scope: Scope
) : () -> BaseNavigationRouter {

    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = prireTixNavigationRouterQualifier)
    }
}
