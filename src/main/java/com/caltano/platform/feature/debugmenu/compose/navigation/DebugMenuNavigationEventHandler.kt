/*
 * Sends navigation events whose screen is a DebugMenuScreen to routes under the "config" graph:
 * canHandle filters the event, then handleFullScreen picks the route for the entry's screen and
 * navigates to it with navigateSafe.
 */
package com.caltano.platform.feature.debugmenu.compose.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.debugmenu.presentation.navigation.DebugMenuScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

/** Opens the debug menu's two screens, the routes of addDebugMenuNavigation. */
class DebugMenuNavigationEventHandler : BaseNavigationEventHandler() {
    override fun canHandle(navigationEvent: NavigationEvent): Boolean = navigationEvent.screen.screen is DebugMenuScreen

    override val route: String = "config"

    /**
     * Returns false for any screen other than the two listed, without navigating, and true once
     * navigateSafe was called.
     */
    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean {
        when (entry.screen) {
            DebugMenuScreen.DebugMenu -> navController.navigateSafe("config/debugmenu")
            DebugMenuScreen.TokenOverride -> navController.navigateSafe("config/tokenoverride")
            else -> return false
        }
        return true
    }
}
