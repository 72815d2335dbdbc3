/*
 * Ties the home full-screen navigation context to a graph holding only the web view routes, and
 * maps a HomeFullScreenStartEvent to the web view URL destination.
 * HomeFullScreenNavigationEventHandler then builds its path inside that graph.
 */
package com.caltano.platform.compose.home.navigation

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.feature.webview.compose.navigation.WebViewUrlDestination
import com.caltano.platform.feature.webview.compose.navigation.addWebViewNavigation
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.home.navigation.HomeFullScreenNavigationContext
import com.caltano.platform.ui.home.presentation.api.navigation.HomeFullScreenStartEvent

/** The full-screen context a home card's web page opens in: the web view graph alone. */
class HomeFullScreenNavigationContextConfig : NavigationContextConfig {
    override val navigationContext: NavigationContext = HomeFullScreenNavigationContext

    /**
     * getDestination never reads this event's fields; it checks only the event's type.
     */
    override val defaultStartEvent: ExternalEvent = HomeFullScreenStartEvent(title = "", url = "", headerType = null)

    /**
     * Any HomeFullScreenStartEvent gives the one web view destination, whatever its title, url or
     * header type; every other event type gives null.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? =
        if (externalEvent is HomeFullScreenStartEvent) WebViewUrlDestination.INSTANCE else null

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        // Registers the web view graph, whose routes are handed navigationRouter.
        navGraphBuilder.addWebViewNavigation(navigationRouter)
    }
}
