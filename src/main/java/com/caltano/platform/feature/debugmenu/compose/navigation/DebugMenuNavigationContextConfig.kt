/*
 * Plugs the debug menu into navigation. It answers only to the StartDebugMenu event, maps that
 * event to the one DebugMenuDestination instance and asks the graph builder to add the debug
 * menu's routes.
 */
package com.caltano.platform.feature.debugmenu.compose.navigation

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.feature.debugmenu.presentation.navigation.DebugMenuNavigationContext
import com.caltano.platform.feature.debugmenu.presentation.navigation.DebugMenuNavigationStartEvent
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination

/** The debug menu context: its "config" graph, opened on the debug menu itself. */
class DebugMenuNavigationContextConfig : NavigationContextConfig {
    /**
     * Shared singleton, so every lookup of this context refers to the same object.
     */
    override val navigationContext: NavigationContext = DebugMenuNavigationContext.INSTANCE

    /**
     * Opening the context without an explicit event behaves as if StartDebugMenu had been sent.
     */
    override val defaultStartEvent: ExternalEvent = DebugMenuNavigationStartEvent.StartDebugMenu

    /**
     * Every other event returns null, so the debug menu resolves no destination for it. The
     * instance returned always routes to "config", whatever its name holds.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? =
        if (externalEvent is DebugMenuNavigationStartEvent.StartDebugMenu) DebugMenuDestination.INSTANCE else null

    /**
     * startDestination is ignored. The debug menu's routes are added with the router alone.
     */
    override fun addNavigation(navGraphBuilder: NavGraphBuilder, navigationRouter: BaseNavigationRouter, startDestination: String) {
        navGraphBuilder.addDebugMenuNavigation(navigationRouter)
    }
}
