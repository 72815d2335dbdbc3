/*
 * Navigates to the interstitial ad screen when an event's screen is an InterstitialAdScreen. Of
 * its values, only InterstitialAd leads to a path; any other value makes handleFullScreen return
 * false without navigating.
 */
package com.caltano.platform.compose.interstitials.navigation

import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.presentation.ads.navigation.InterstitialAdScreen

/** Opens the interstitial ad: "interstitialAd/InterstitialAd" in the graph InterstitialNavigationContextConfig builds. */
internal class InterstitialAdNavigationEventHandler : BaseNavigationEventHandler() {
    /**
     * The graph prefix of the "interstitialAd/InterstitialAd" path used below.
     */
    override val route: String = "interstitialAd"

    override fun canHandle(navigationEvent: NavigationEvent): Boolean = navigationEvent.screen.screen is InterstitialAdScreen

    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean =
        when (entry.screen) {
            InterstitialAdScreen.InterstitialAd -> {
                // The result is true once navigateSafe has been called; nothing it returns is
                // checked.
                navController.navigateSafe("interstitialAd/InterstitialAd")
                true
            }
            else -> false
        }
}
