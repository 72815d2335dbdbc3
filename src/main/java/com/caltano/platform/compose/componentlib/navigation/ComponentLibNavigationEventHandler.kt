/*
 * Turns navigation events for component-library screens into NavController navigations. canHandle
 * accepts an event only when its screen is a ComponentLibScreen. handleFullScreen then picks a
 * route under the componentlib prefix for each supported screen and returns false for any screen
 * it does not match.
 */
package com.caltano.platform.compose.componentlib.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibComponentDemo
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

class ComponentLibNavigationEventHandler : BaseNavigationEventHandler() {
    override fun canHandle(event: NavigationEvent): Boolean {
        return event.screen.screen is ComponentLibScreen
    }

    override val route: String = "componentlib"

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        when (val screen = screenEntry.screen) {
            is ComponentLibScreen.ComponentLibDemo -> {
                navController.navigateSafe("componentlib/demo")
            }
            is ComponentLibComponentDemo -> {
                // The component name goes into the path unchanged; for example, "Button" becomes
                // componentlib/demo/Button.
                navController.navigateSafe("componentlib/demo/${screen.componentName}")
            }
            is ComponentLibScreen.ShareSheetDemo -> {
                navController.navigateSafe("componentlib/demo/share_sheet")
            }
            else -> {
                // Unsupported screen
                return false
            }
        }
        // Reached only after one of the three navigations; true marks the entry as handled.
        return true
    }
}
