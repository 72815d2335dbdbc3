/*
 * Function0 that fetches the BaseNavigationRouter registered under flyersNavigationRouterQualifier
 * from its scope on each call, so it never holds a router itself.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.di.flyersNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ModulesFlyersRouter(
    private val scope: Scope
) : Function0<BaseNavigationRouter> {
    override fun invoke(): BaseNavigationRouter =
        scope.get(
            BaseNavigationRouter::class,
            flyersNavigationRouterQualifier
        )
}
