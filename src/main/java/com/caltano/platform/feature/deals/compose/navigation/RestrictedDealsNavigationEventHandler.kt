/*
 * Turns full-screen navigation events for RestrictedDealsScreen into NavController navigation
 * inside the "restrictedDeals" graph. canHandle selects events by screen type, and
 * handleFullScreen builds either the list path with a showSuccess query value or the details path
 * filled with dealId. Both paths must match routes registered by HomeDealsNavigationContextConfig,
 * whose list content passes showSuccess into the view model's onAttached.
 */
package com.caltano.platform.feature.deals.compose.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.deals.presentation.navigation.RestrictedDealsScreen
import com.caltano.platform.feature.deals.presentation.navigation.RestrictedDealsScreen.DealDetails
import com.caltano.platform.feature.deals.presentation.navigation.RestrictedDealsScreen.DealsList
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.NavigationScreen
import com.caltano.platform.framework.ui.navigation.ScreenEntry

public class RestrictedDealsNavigationEventHandler() : BaseNavigationEventHandler() {
  override fun canHandle(event: NavigationEvent): Boolean =
    event.screen.screen is RestrictedDealsScreen

  override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
    val screen: NavigationScreen = screenEntry.screen
    if (screen is DealsList) {
      // showSuccess carries screen.shouldShowEAIVSuccess, which the list screen reads back as a
      // Boolean that defaults to false.
      navController.navigateSafe(
        RestrictedDealsDestinations.Deals.composePathWithQueryString(
          "restrictedDeals/deals",
          listOf("showSuccess" to screen.shouldShowEAIVSuccess),
          false,
        ),
      )
    } else {
      // Any other RestrictedDealsScreen returns false, so the event counts as not handled here.
      if (screen !is DealDetails) {
        return false
      }
      // The details route registered for this path reuses the home deal details content.
      navController.navigateSafe(
        RestrictedDealsDestinations.DealDetails.composePathWithArguments("restrictedDeals/dealDetails", screen.dealId),
      )
    }
    // Reaching this point means the list or details navigation ran.
    return true
  }

  /**
   * Must match the "restrictedDeals" graph route registered in HomeDealsNavigationContextConfig.
   */
  override val route = "restrictedDeals"
}
