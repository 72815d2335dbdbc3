/*
 * Turns a navigation event for ForceUpdateScreen.ForceUpdate into a NavController navigation.
 * canHandle selects such events, and handleFullScreen builds the 'forceupdate/forceupdate' path
 * with 'type' and 'version_number' query values. These are the same base path and keys that the
 * composable in ForceUpdateNavigationContextConfig registers.
 */
package com.caltano.platform.compose.forceupdate.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

public class ForceUpdateNavigationEventHandler : BaseNavigationEventHandler() {
    public override fun canHandle(event: NavigationEvent): Boolean {
        return event.screen.screen is ForceUpdateScreen.ForceUpdate
    }

    /**
     * Matches the route of the nested graph that ForceUpdateNavigationContextConfig adds.
     */
    public override val route: String
        get() = "forceupdate"

    public override fun handleFullScreen(
        screenEntry: ScreenEntry,
        navController: NavController,
    ): Boolean {
        return when (val screen = screenEntry.screen) {
            is ForceUpdateScreen.ForceUpdate -> {
                navController.navigateSafe(
                    ForceUpdateDestination.ForceUpdate.composePathWithQueryString(
                        "forceupdate/forceupdate",
                        listOf(
                            "type" to screen.forceUpdate.type,
                            "version_number" to screen.forceUpdate.versionNumber,
                        ),
                        false,
                    ),
                )
                // Reports the entry as handled once navigateSafe is called, without checking its
                // outcome; any other screen type returns false.
                true
            }
            else -> false
        }
    }
}
