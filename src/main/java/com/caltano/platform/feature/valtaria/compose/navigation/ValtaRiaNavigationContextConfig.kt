/*
 * Plugs the routing link tool into the shared navigation setup: it adds its graph to the builder,
 * starts with the demo screen event, and maps external events to their destinations.
 */
package com.caltano.platform.feature.valtaria.compose.navigation

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationContext
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationEvent.LoadValtaRiaScreen
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationEvent.LoadViewRoutingLinksScreen
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination

public class ValtaRiaNavigationContextConfig : NavigationContextConfig {
    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        navGraphBuilder.addValtaRiaNavigation(navigationRouter)
    }

    /**
     * Resolved by getDestination to the demo destination.
     */
    override val defaultStartEvent: ExternalEvent = LoadValtaRiaScreen

    /**
     * Returns the destination for a known event; for example LoadViewRoutingLinksScreen gives the
     * view-all destination, and any other event gives null, meaning this config has no destination
     * for it.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? {
        return when (externalEvent) {
            is LoadValtaRiaScreen -> ValtaRiaDemoDestination.demo
            is LoadViewRoutingLinksScreen -> ValtaRiaViewRoutingLinksDestination.viewAll
            else -> null
        }
    }

    override val navigationContext: NavigationContext = ValtaRiaNavigationContext.INSTANCE
}
