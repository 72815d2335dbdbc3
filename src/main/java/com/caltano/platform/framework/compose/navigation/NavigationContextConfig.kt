package com.caltano.platform.framework.compose.navigation

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * What a navigation context brings to the nav host: its screens, the event it starts with, and
 * which destination an event opens.
 */
interface NavigationContextConfig {
    val navigationContext: NavigationContext

    val defaultStartEvent: ExternalEvent

    /**
     * The destination the context opens on: the graph that [addNavigation] nests its screens in
     * (route: "splash" for "splash/splash"), at the destination of [defaultStartEvent] (name).
     */
    val startDestination: NavigationDestination
        get() = requireNotNull(getDestination(defaultStartEvent)) { "No destination for $defaultStartEvent" }.let { start ->
            object : NavigationDestination {
                override val name = start.name
                override val route = start.route.substringBefore('/')
            }
        }

    fun getDestination(externalEvent: ExternalEvent): NavigationDestination?

    fun addNavigation(navGraphBuilder: NavGraphBuilder, navigationRouter: BaseNavigationRouter, startDestination: String)
}
