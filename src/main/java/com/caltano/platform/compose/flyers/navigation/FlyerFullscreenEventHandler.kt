/*
 * Turns FlyerFullscreenScreen navigation events into route strings and hands them to a
 * NavController. canHandle accepts an event only when its screen is a FlyerFullscreenScreen.
 * handleFullScreen then matches the concrete subtype and builds a route under the
 * "flyerfullscreen" prefix with its arguments. It navigates through navigateSafe and reports
 * whether the entry was consumed: true for the three known subtypes, false otherwise.
 */
package com.caltano.platform.compose.flyers.navigation

import androidx.navigation.NavController
import com.caltano.platform.flyers.presentation.navigation.FlyerFullscreenScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composeWithMixedArguments
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

internal class FlyerFullscreenEventHandler : BaseNavigationEventHandler() {

    /**
     * Every route string built in handleFullScreen starts with this value followed by a slash.
     */
    override val route: String
        get() = "flyerfullscreen"

    /**
     * Checks only the screen's type, so handleFullScreen can still return false for a
     * FlyerFullscreenScreen subtype it does not match.
     */
    override fun canHandle(event: NavigationEvent): Boolean {
        return event.screen.screen is FlyerFullscreenScreen
    }

    override fun handleFullScreen(
        screenEntry: ScreenEntry,
        navController: NavController,
    ): Boolean {
        // Each branch calls the helper on its own destination object, with a literal route and the
        // screen's values as name/value pairs.
        when (val screen = screenEntry.screen) {
            is FlyerFullscreenScreen.FullscreenFlyer -> {
                // listOfNotNull drops couponId and tapTargetId when they are null, so those keys are
                // left out of the query; the other three are always sent.
                navController.navigateSafe(
                    FlyerFullscreenDestination.FullscreenFlyer.composePathWithQueryString(
                        "flyerfullscreen/fullscreen",
                        listOfNotNull(
                            "storeId" to screen.storeId,
                            "flyerId" to screen.flyerId,
                            "pageIndex" to screen.pageIndex,
                            screen.couponId?.let { "couponId" to it },
                            screen.tapTargetId?.let { "tapTargetId" to it },
                        ),
                        false,
                    ),
                )
            }

            is FlyerFullscreenScreen.ViewAllProducts -> {
                // The UPC list becomes one comma-joined value, so ["111", "222"] is sent as upcs
                // "111,222". storeId is dropped when null. The last argument is true here but
                // false for the fullscreen flyer route.
                navController.navigateSafe(
                    FlyerFullscreenDestination.ViewAllProducts.composePathWithQueryString(
                        "flyerfullscreen/viewAllProducts",
                        listOfNotNull(
                            "upcs" to screen.upcs.joinToString(","),
                            screen.storeId?.let { "storeId" to it },
                        ),
                        true,
                    ),
                )
            }

            is FlyerFullscreenScreen.ViewAllCoupons -> {
                // Coupon IDs are comma-joined into a single couponIds pair and always sent, with
                // an empty String array as the third argument.
                navController.navigateSafe(
                    FlyerFullscreenDestination.ViewAllCoupons.composeWithMixedArguments(
                        "flyerfullscreen/viewAllCoupons",
                        listOf("couponIds" to screen.couponIds.joinToString(",")),
                        emptyArray<String>(),
                        true,
                    ),
                )
            }

            else -> return false
        }

        // Reached only after one of the three navigate calls, because the else branch has already
        // returned false.
        return true
    }
}
