package com.caltano.platform.compose.forceupdate.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the force update graph.
 */
sealed class ForceUpdateDestination(override val name: String, override val route: String) : NavigationDestination {
    /**
     * The name is "forceupdate/forceupdate" while the route is "forceupdate".
     */
    data object ForceUpdate : ForceUpdateDestination("forceupdate/forceupdate", "forceupdate")
}
