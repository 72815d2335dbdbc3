/*
 * Tells the navigation framework which events belong to the deals home context, and supplies that
 * context's router through a provider lambda, its shared context instance and the home start event
 * as its default entry.
 */
package com.caltano.platform.feature.deals.presentation.navigation

import com.caltano.platform.feature.deals.presentation.home.DealsHomeExternalEvent
import com.caltano.platform.feature.deals.ui.navigation.DealsStart
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

class HomeDealsNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        // A deal selection is accepted as well, so this context can open straight onto a deal's
        // details; the router forwards that start event for this.
        return externalEvent is DealsStart.StartDealsHome ||
                externalEvent is DealsHomeExternalEvent.OnDealSelected
    }

    override val navigationContext: NavigationContext = HomeDealsNavigationContext.INSTANCE

    override val startEvent: ExternalEvent = DealsStart.StartDealsHome
}
