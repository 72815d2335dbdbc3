/*
 * Binds ValtaRia navigation events to ValtaRiaNavigationContext. The handler accepts any
 * ValtaRiaNavigationEvent, opens the context with LoadValtaRiaScreen and reaches its router only
 * through the supplied provider.
 */
package com.caltano.platform.feature.valtaria.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.navigation.DefaultNavigationContextRegistry

class ValtaRiaNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {

    /**
     * Claims every ValtaRiaNavigationEvent subtype, including LoadViewRoutingLinksScreen.
     */
    override fun canHandle(externalEvent: ExternalEvent) = externalEvent is ValtaRiaNavigationEvent

    override val navigationContext: NavigationContext = ValtaRiaNavigationContext.INSTANCE

    /**
     * The router's processStartEvent acts only on this event and pushes ValtaRiaDemo for it.
     */
    override val startEvent: ExternalEvent = ValtaRiaNavigationEvent.LoadValtaRiaScreen

    override fun register(registry: DefaultNavigationContextRegistry) {
        super.register(registry)
    }
}
