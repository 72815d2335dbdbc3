/*
 * Handles navigation events for the scanner screen. canHandle accepts only events whose screen is
 * ScanScreen.ScannerScreen. handleFullScreen turns such an entry into the route "scan/scan" and
 * puts the entry's purpose in the query string. The scan configuration comes through a function so
 * it can be looked up when needed.
 */
package com.caltano.platform.framework.scan.ui.compose.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.scan.presentation.navigation.ScanScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.config.ScanConfiguration
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

public class ScanNavigationEventHandler internal constructor(
    private val scanConfigurationProvider: () -> ScanConfiguration,
): BaseNavigationEventHandler() {

    // region Route

    override val route: String
        get() = "scan"

    // endregion

    // region NavigationEventHandler

    override fun canHandle(event: NavigationEvent): Boolean =
        event.screen.screen is ScanScreen.ScannerScreen

    /**
     * The when smart-casts the entry's screen, so screen.purpose is available only in the
     * ScannerScreen branch.
     */
    override fun handleFullScreen(
        screenEntry: ScreenEntry,
        navController: NavController
    ): Boolean {
        when (val screen = screenEntry.screen) {
            is ScanScreen.ScannerScreen -> {
                val destination = ScanDestination.Scanner
                // The purpose goes into the scanScreenIntent query parameter of the composed
                // route, and navigateSafe performs the navigation.
                navController.navigateSafe(
                    route = destination.composePathWithQueryString(
                        route = "scan/scan",
                        queryStrings = listOf(
                            "scanScreenIntent" to screen.purpose,
                        ),
                        false,
                    )
                )
                // True reports the entry as handled.
                return true
            }
        }

        // Any other screen type is reported as not handled.
        return false
    }

    // endregion
}
