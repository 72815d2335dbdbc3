/*
 * Supplies a BaseNavigationRouter on demand, resolving it from the held Koin scope with the
 * fullscreen navigation router qualifier each time invoke runs.
 */
package com.caltano.platform.flyers.presentation.koin

import com.caltano.platform.di.flyerFullscreenNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class FlyerFullscreenNavigationRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter = scope.get(qualifier = flyerFullscreenNavigationRouterQualifier)
}
