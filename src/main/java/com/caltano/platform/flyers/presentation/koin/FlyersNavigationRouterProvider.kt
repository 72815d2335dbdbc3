/*
 * Returns the BaseNavigationRouter registered under the flyers navigation router qualifier, looked
 * up in the held scope on every invoke.
 */
package com.caltano.platform.flyers.presentation.koin

import com.caltano.platform.di.flyersNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class FlyersNavigationRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter = scope.get(qualifier = flyersNavigationRouterQualifier)
}
