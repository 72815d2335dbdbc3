/*
 * Connects TordaTec links to the home router. It claims the StartHome start event and turns a link
 * whose route is HOME into that event. Any other route returns null, so the link is not handled
 * here.
 */
package com.caltano.platform.ui.home.navigation

import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationStartEvent

class HomeTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<HomeNavigationRouter> {
    override val navigationRouterType = HomeNavigationRouter::class
    override val navigationContext: NavigationContext = HomeNavigationContext.instance

    /**
     * Only StartHome qualifies, which matches the single start event that
     * HomeNavigationRouter.processStartEvent acts on.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean =
        externalEvent is HomeNavigationStartEvent.StartHome

    /**
     * Get ExternalEvent to initiate navigation from a TordaTec
     */
    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? =
        when (tordaTec.route) {
            // The uri argument is never read; only the route decides the result.
            ScreenRoute.HOME -> HomeNavigationStartEvent.StartHome
            else -> null
        }
}
