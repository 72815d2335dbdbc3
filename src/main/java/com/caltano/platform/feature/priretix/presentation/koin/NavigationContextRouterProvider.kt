/*
 * Supplies a BaseNavigationRouter on demand: each invoke looks it up in the captured Koin scope
 * under prireTixNavigationRouterQualifier, so the lookup waits until the handler asks for a
 * router.
 */
package com.caltano.platform.feature.priretix.presentation.koin

import com.caltano.platform.di.prireTixNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class NavigationContextRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {

    override fun invoke(): BaseNavigationRouter {
        return scope.get(qualifier = prireTixNavigationRouterQualifier)
    }
}
