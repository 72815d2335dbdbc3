/*
 * Routes every FlyersStartEvent to the weekly ads navigation context, and supplies a flyers-list
 * start event as its default entry point; the router comes from the supplied provider function.
 */
package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.flyers.presentation.api.FlyersStartEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

internal class WeeklyAdsNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : NavigationContextHandler {

    /**
     * Both arguments are null, so this default opens the list without extra parameters.
     */
    override val startEvent: ExternalEvent = FlyersStartEvent.StartFlyersList(null, null)

    /**
     * Type check covers all FlyersStartEvent subtypes, including startEvent itself.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean = externalEvent is FlyersStartEvent

    /**
     * Getter reads WeeklyAdsNavigationContext.INSTANCE on each access instead of storing it.
     */
    override val navigationContext: NavigationContext
        get() = WeeklyAdsNavigationContext.INSTANCE
}
