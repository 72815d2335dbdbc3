package com.caltano.platform.compose.home.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the home tab's graph. Home's name "home/home" is its screen's route; its route
 * "home" is the nested graph's.
 */
sealed class HomeDestinations(override val name: String, override val route: String) : NavigationDestination {
    data object Home : HomeDestinations("home/home", "home")
}
