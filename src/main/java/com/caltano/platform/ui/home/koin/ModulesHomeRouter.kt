/*
 * Provider for the router under homeNavigationRouterQualifier, queried from the scope on each call
 * and used by both home handler definitions.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.di.homeNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ModulesHomeRouter(
    private val scope: Scope
) : Function0<BaseNavigationRouter> {
    override fun invoke(): BaseNavigationRouter =
        scope.get(
            BaseNavigationRouter::class,
            homeNavigationRouterQualifier
        )
}
