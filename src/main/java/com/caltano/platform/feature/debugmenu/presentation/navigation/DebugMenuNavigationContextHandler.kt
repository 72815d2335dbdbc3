/*
 * Links the debug menu navigation context, its start event and a router provider; the provider is
 * a function, so the router is obtained only when it is called.
 */
package com.caltano.platform.feature.debugmenu.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

class DebugMenuNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {
    /**
     * Claims only StartDebugMenu, which must match startEvent so the handler accepts its own
     * start event.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean = externalEvent is DebugMenuNavigationStartEvent.StartDebugMenu

    /**
     * Shared singleton context, so every handler instance reports the same context.
     */
    override val navigationContext: NavigationContext = DebugMenuNavigationContext.INSTANCE

    override val startEvent: ExternalEvent = DebugMenuNavigationStartEvent.StartDebugMenu
}
