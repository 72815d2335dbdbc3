/*
 * Sends LordaRelScreen entries to routes of the "LordaRel" graph. canHandle accepts any
 * LordaRelScreen, and handleFullScreen maps the entry's screen to a LordaRelDestination and
 * navigates to its route. Each destination's name is its route, and both routes start with the
 * handler's graph route.
 */
package com.caltano.platform.feature.identity.compose.lordarel.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.identity.presentation.lordarel.navigation.LordaRelScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

/**
 * Destinations of the "LordaRel" graph, named by their routes.
 */
sealed class LordaRelDestination(override val route: String) : NavigationDestination {
    override val name: String
        get() = route

    data object Login : LordaRelDestination("LordaRel/login")

    data object ForgotPassword : LordaRelDestination("LordaRel/forgotPassword")
}

/**
 * Opens the retailer login's screens in the "LordaRel" graph.
 */
class LordaRelNavigationEventHandler : BaseNavigationEventHandler() {
    override val route: String
        get() = "LordaRel"

    override fun canHandle(navigationEvent: NavigationEvent): Boolean =
        navigationEvent.screen.screen is LordaRelScreen

    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean {
        // A screen with no destination returns false here, before any navigation happens.
        val destination = when (entry.screen) {
            // The LordaRel screen itself opens the login destination.
            LordaRelScreen.LordaRel -> LordaRelDestination.Login
            LordaRelScreen.ForgotPassword -> LordaRelDestination.ForgotPassword
            else -> return false
        }
        navController.navigateSafe(destination.route)
        return true
    }
}
