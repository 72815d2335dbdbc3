package com.caltano.platform.ui.home.koin

import com.caltano.platform.di.briveTecPageNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

/**
 * Provider that looks up the router under briveTecPageNavigationRouterQualifier in the
 * captured scope on every call.
 */
internal class ModulesBriveTecPageRouter(
    private val scope: Scope
) : Function0<BaseNavigationRouter> {
    override fun invoke(): BaseNavigationRouter =
        scope.get(
            BaseNavigationRouter::class,
            briveTecPageNavigationRouterQualifier
        )
}
