/*
 * Returns the valtaria navigation router from the Koin scope on each invoke, deferring the lookup
 * until the handler it is given to asks for it.
 */
package com.caltano.platform.feature.valtaria.koin

import com.caltano.platform.di.valtaRiaNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class TordaTecHandlerRouterGetter(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter {
        return scope.get<BaseNavigationRouter>(valtaRiaNavigationRouterQualifier)
    }
}
