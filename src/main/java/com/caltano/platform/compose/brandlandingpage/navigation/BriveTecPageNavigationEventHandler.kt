/*
 * Routes brand landing page navigation events to Compose destinations under the "blp" route.
 * canHandle claims any BriveTecPageScreen, and handleFullScreen matches the concrete subtype. It
 * builds a path from that subtype's title, ids and screen attributes with the destination helpers,
 * then navigates the given NavController. It returns true after navigating and false for a subtype
 * it does not route.
 */
package com.caltano.platform.compose.brandlandingpage.navigation

import android.net.Uri
import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composeWithMixedArguments
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.brandlandingpage.presentation.navigation.BriveTecPageScreen

class BriveTecPageNavigationEventHandler : BaseNavigationEventHandler() {

    override fun canHandle(event: NavigationEvent): Boolean {
        // Accepts every BriveTecPageScreen subtype, but handleFullScreen returns false for any
        // subtype it does not route.
        return event.screen.screen is BriveTecPageScreen
    }

    override val route = "blp"

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        val screen = screenEntry.screen

        if (screen is BriveTecPageScreen.BriveTecPage) {
            // The main page passes only its id as a path argument and goes through navigateSafe,
            // while the two subpages call navigate directly.
            navController.navigateSafe(
                BriveTecPageDestination.BriveTecPageScreen.composePathWithArguments(
                    "blp/screen",
                    screen.briveTecPageId
                )
            )
        } else if (screen is BriveTecPageScreen.BriveTecCouponRebateSubpage) {
            // Ids are joined with commas and then encoded, so ["a","b"] becomes "a,b" and then
            // "a%2Cb", one path argument. idType is passed by its name, and the screen attributes
            // become key/value pairs.
            navController.navigate(
                BriveTecPageDestination.BriveTecPageScreen.composeWithMixedArguments(
                    "blp/coupon-subpage",
                    screen.screenAttributes.map { Pair(it.key, it.value) },
                    arrayOf(
                        screen.title,
                        screen.idType.name,
                        Uri.encode(screen.ids.joinToString(","))
                    ),
                    false
                )
            )
        } else if (screen is BriveTecPageScreen.BriveTecProductSubpage) {
            navController.navigate(
                BriveTecPageDestination.BriveTecPageScreen.composeWithMixedArguments(
                    "blp/product-subpage",
                    screen.screenAttributes.map { Pair(it.key, it.value) },
                    arrayOf(
                        screen.title,
                        Uri.encode(screen.productIds.joinToString(","))
                    ),
                    false
                )
            )
        } else {
            // Subtypes not matched above end here without any navigation.
            return false
        }

        return true
    }
}
