/*
 * Turns navigation events for flyer screens into NavController navigation inside the "flyers"
 * graph. canHandle accepts any event whose screen is a FlyersScreen. handleFullScreen then maps
 * the list and detail screens to paths built from the same base routes and argument names that the
 * graph registers. It returns true after navigating and false for any other FlyersScreen type.
 */
package com.caltano.platform.compose.flyers.navigation

import androidx.navigation.NavController
import com.caltano.platform.flyers.presentation.navigation.FlyersScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

internal class FlyersNavigationEventHandler : BaseNavigationEventHandler() {
    override val route: String = "flyers"

    override fun canHandle(event: NavigationEvent): Boolean =
        event.screen.screen is FlyersScreen

    override fun handleFullScreen(
        screenEntry: ScreenEntry,
        navController: NavController,
    ): Boolean {
        when (val navigationScreen = screenEntry.screen) {
            is FlyersScreen.FlyersList -> {
                // listOfNotNull drops absent values. For example, storeId "12" with a null
                // previewToken yields only the ARG_STORE_ID pair, which matches the nullable query
                // arguments.
                navController.navigateSafe(
                    FlyersDestination.FlyersList.composePathWithQueryString(
                        "flyers/flyersList",
                        listOfNotNull(
                            navigationScreen.storeId?.let { "ARG_STORE_ID" to it },
                            navigationScreen.previewToken?.let { "ARG_PREVIEW_TOKEN" to it },
                        ),
                        false,
                    ),
                )
            }

            is FlyersScreen.SwiftlyFlyerScreen -> {
                // The flyer id and store id go into the path in the same order the detail route
                // declares its arguments.
                navController.navigateSafe(
                    FlyersDestination.SwiftlyFlyerScreen.composePathWithArguments(
                        "flyers/swiftlyFlyerScreen",
                        navigationScreen.flyerId,
                        navigationScreen.storeId,
                    ),
                )
            }

            else -> {
                // This branch is reached by FlyersScreen types that pass canHandle but have no
                // route here, so the event is reported as unhandled.
                return false
            }
        }
        return true
    }
}
