/*
 * Lets the fullscreen flyer navigation context claim the events that start it and keeps the one it
 * claimed. The router comes from a provider lambda, so nothing is built until that lambda is
 * called.
 */
package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

class FlyerFullscreenNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {
    /**
     * Replaced each time canHandle accepts an event; until then it holds the default built here.
     */
    override var startEvent: FullscreenFlyerStartEvent.FlyerFullscreenStartEvent =
        FullscreenFlyerStartEvent.FlyerFullscreenStartEvent(
            storeId = "",
            flyerId = "",
            couponId = null,
            pageIndex = 0,
            isDeeplink = false,
            tapTargetId = null,
        )

    override val navigationContext: FlyerFullscreenNavigationContext = FlyerFullscreenNavigationContext.INSTANCE

    /**
     * This check also has a side effect: a matching event is stored in startEvent before true is
     * returned. Any other event returns false and leaves startEvent as it was.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean =
        when (externalEvent) {
            is FullscreenFlyerStartEvent.FlyerFullscreenStartEvent -> {
                startEvent = externalEvent
                true
            }

            else -> false
        }
}
