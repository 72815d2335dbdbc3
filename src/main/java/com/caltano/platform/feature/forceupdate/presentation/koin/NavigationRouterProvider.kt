/*
 * Provider that defers looking up the force update BaseNavigationRouter to each call.
 */
package com.caltano.platform.feature.forceupdate.presentation.koin

import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

class NavigationRouterProvider(private val scope: Scope) : () -> BaseNavigationRouter {
    /**
     * Each call repeats the scope lookup, so the router need not exist when the provider is built.
     */
    override fun invoke(): BaseNavigationRouter = scope.get(qualifier = forceUpdatePresentationQualifier)
}
