/*
 * Turns full-screen navigation events for HomeDealsScreen into NavController navigation inside the
 * "homeDeals" graph. canHandle selects events by screen type, and handleFullScreen builds the
 * matching path: the deals list, product details filled with productId, or deal details filled
 * with dealId. Each path must match a route registered in HomeDealsNavigationContextConfig.
 */
package com.caltano.platform.feature.deals.compose.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsScreen
import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsScreen.DealDetailsHome
import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsScreen.DealsHome
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithArguments
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.NavigationScreen
import com.caltano.platform.framework.ui.navigation.ScreenEntry

public class HomeDealsNavigationEventHandler() : BaseNavigationEventHandler() {
  override fun canHandle(event: NavigationEvent): Boolean =
    event.screen.screen is HomeDealsScreen

  override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
    val screen: NavigationScreen = screenEntry.screen
    if (screen is DealsHome) {
      // This is the graph's start route, so DealsHome returns to the list.
      navController.navigateSafe("homeDeals/deals")
    } else if (screen is HomeDealsScreen.ProductDetails) {
      navController.navigateSafe(
        HomeDealsDestinations.ProductDetails.composePathWithArguments("homeDeals/productDetails", screen.productId),
      )
    } else {
      // Any other HomeDealsScreen returns false, so the event counts as not handled here.
      if (screen !is DealDetailsHome) {
        return false
      }
      navController.navigateSafe(
        HomeDealsDestinations.DealDetails.composePathWithArguments("homeDeals/dealDetails", screen.dealId),
      )
    }
    // Reaching this point means one of the three navigations ran.
    return true
  }

  /**
   * Must match the "homeDeals" graph route and the tab config's route.
   */
  override val route = "homeDeals"
}
