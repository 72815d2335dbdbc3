package com.caltano.platform.framework.ui.navigation

/**
 * A place in the navigation graph: [route] is the graph's route, [name] tells destinations that
 * share a route apart.
 */
interface NavigationDestination {
    val name: String
    val route: String
}
