/*
 * Routes a home screen event to the home page's composable path. Only HomeScreen.Home navigates;
 * any other HomeScreen value returns false.
 */
package com.caltano.platform.compose.home.navigation

import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.home.navigation.HomeScreen

/** Opens the home page: "home/home" in the graph HomeNavigationContextConfig builds. */
class HomeNavigationEventHandler : BaseNavigationEventHandler() {
    /**
     * Matches the route of HomeDestinations.Home, the nested graph's route.
     */
    override val route: String = "home"

    override fun canHandle(navigationEvent: NavigationEvent): Boolean = navigationEvent.screen.screen is HomeScreen

    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean =
        when (entry.screen) {
            HomeScreen.Home -> {
                // Gets the full screen path "home/home", not the graph route "home".
                navController.navigateSafe("home/home")
                true
            }
            else -> false
        }
}
