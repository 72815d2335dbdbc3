/*
 * Accepts HomeFullScreenStartEvent for HomeFullScreenNavigationContext and keeps the accepted
 * event as its startEvent, so canHandle must run before startEvent is read.
 */
package com.caltano.platform.ui.home.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.ui.home.presentation.api.navigation.HomeFullScreenStartEvent

public class HomeFullScreenNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : NavigationContextHandler {
    /**
     * Starts with an empty title and url and no header until canHandle accepts an event.
     */
    override var startEvent: HomeFullScreenStartEvent = HomeFullScreenStartEvent(
        title = "",
        url = "",
        headerType = null
    )
        private set

    override val navigationContext: NavigationContext = HomeFullScreenNavigationContext

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        // Each accepted event replaces the stored one, while a rejected event leaves it unchanged.
        if (externalEvent is HomeFullScreenStartEvent) {
            startEvent = externalEvent
            return true
        }
        return false
    }
}
