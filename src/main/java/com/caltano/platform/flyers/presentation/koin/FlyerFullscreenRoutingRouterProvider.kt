/*
 * Resolves a BaseNavigationRouter from the held scope under the fullscreen navigation router
 * qualifier on each call, the same lookup FlyerFullscreenNavigationRouterProvider performs.
 */
package com.caltano.platform.flyers.presentation.koin

import com.caltano.platform.di.flyerFullscreenNavigationRouterQualifier
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

internal class FlyerFullscreenRoutingRouterProvider(
    private val scope: Scope,
) : () -> BaseNavigationRouter {
    override fun invoke(): BaseNavigationRouter = scope.get(qualifier = flyerFullscreenNavigationRouterQualifier)
}
