/*
 * Provider that returns the BaseNavigationRouter bound to authNavigationRouterQualifier, looking
 * it up from the held scope every time it is invoked.
 */
package com.caltano.platform.ui.home.koin

import com.caltano.platform.di.authNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class ModulesAuthRouter(
    private val scope: Scope
) : Function0<BaseNavigationRouter> {
    override fun invoke(): BaseNavigationRouter =
        scope.get(
            BaseNavigationRouter::class,
            authNavigationRouterQualifier
        )
}
