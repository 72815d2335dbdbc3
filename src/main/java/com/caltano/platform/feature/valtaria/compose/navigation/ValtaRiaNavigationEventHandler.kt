package com.caltano.platform.feature.valtaria.compose.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

/**
 * Handles navigation events for the routing link tool screens
 */
public class ValtaRiaNavigationEventHandler : BaseNavigationEventHandler() {
    /**
     * Claims every ValtaRiaScreen, yet handleFullScreen still returns false for any subtype
     * it has no route for.
     */
    override fun canHandle(navigationEvent: NavigationEvent): Boolean =
        navigationEvent.screen.screen is ValtaRiaScreen

    override val route: String = "valtaria"

    /**
     * Handles navigation events for full screen navigation.
     */
    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        // Demo uses a fixed path; the links screen passes its URL as the routinglinkurl query
        // parameter on valtaria/all.
        when (val screen = screenEntry.screen) {
            is ValtaRiaScreen.ValtaRiaDemo -> navController.navigateSafe("valtaria/demo")
            is ValtaRiaScreen.ValtaRiaViewLinksDemo ->
                navController.navigateSafe(
                    ValtaRiaViewRoutingLinksDestination.viewAll.composePathWithQueryString(
                        "valtaria/all",
                        listOf("routinglinkurl" to screen.tordaTecUrl),
                        false,
                    ),
                )
            else -> return false
        }
        // Reached only after one of the two navigation calls above.
        return true
    }
}
