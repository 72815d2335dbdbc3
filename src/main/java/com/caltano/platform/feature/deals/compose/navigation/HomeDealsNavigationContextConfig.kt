package com.caltano.platform.feature.deals.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.feature.deals.presentation.home.DealsHomeExternalEvent
import com.caltano.platform.feature.deals.ui.navigation.DealsStart.StartDealsHome
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithPathArguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.tabnavigation.TabConfig

public class HomeDealsNavigationContextConfig() : TabNavigationContextConfig {
  public override val tabConfig: TabConfig = TabConfig.HOME_DEALS

  /**
   * Must equal the nested graph route in addNavigation and
   * HomeDealsNavigationEventHandler.getRoute(), or events and graph disagree.
   */
  public override val route: String = "homeDeals"

  public override val defaultStartEvent: ExternalEvent
    get() = StartDealsHome

  public override val navigationContext: NavigationContext
    get() = tabConfig.navigationContext

  public override fun addNavigation(
    navGraphBuilder: NavGraphBuilder,
    navigationRouter: BaseNavigationRouter,
    startDestination: String,
  ) {
    // Nested graph holding the deals list, deal details and product details screens
    navGraphBuilder.navigation(startDestination = "homeDeals/deals", route = "homeDeals") {
      // This route must equal the nested graph's startDestination, or the graph has no start
      // screen to open.
      composable(route = "homeDeals/deals", content = HomeDealsListContent(navigationRouter))
      // The "dealId" name must match the navArgument below and the getString lookup in
      // HomeDealsDetailsContent.
      composable(
        route = HomeDealsDestinations.DealDetails.routeWithPathArguments("homeDeals/dealDetails", "dealId"),
        arguments = listOf(navArgument("dealId") { type = NavType.StringType }),
        content = HomeDealsDetailsContent(navigationRouter),
      )
      // The "productId" name must match the navArgument below and the getString lookup in
      // ProductDetailsContent.
      composable(
        route = HomeDealsDestinations.ProductDetails.routeWithPathArguments("homeDeals/productDetails", "productId"),
        arguments = listOf(navArgument("productId") { type = NavType.StringType }),
        content = ProductDetailsContent(navigationRouter),
      )
    }
  }

  public override fun getDestination(
    externalEvent: ExternalEvent,
  ): NavigationDestination? =
    when {
      // StartDealsHome is compared as one value, deal selections by type; any other event yields
      // null, meaning no destination here.
      externalEvent == StartDealsHome -> HomeDealsDestinations.Deals
      externalEvent is DealsHomeExternalEvent.OnDealSelected -> HomeDealsDestinations.DealDetails
      else -> null
    }
}

private fun NavGraphBuilder.HomeDealsListContent(navigationRouter: BaseNavigationRouter):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  val viewModel = viewModelWithContext(context = HomeContext) {
    getKoin().get<DealsHomeViewModel>()
  }

  DealsHomeScreen(viewModel = viewModel, onNavigationEvent = navigationRouter::navigateTo)
}

/**
 * checkNotNull throws IllegalStateException when the entry has no arguments or no "dealId", rather
 * than opening a screen without a deal.
 */
private fun NavGraphBuilder.HomeDealsDetailsContent(navigationRouter: BaseNavigationRouter):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
  val viewModel = viewModelWithContext(context = SubContext) {
    getKoin().get<DealScreenViewModel>()
  }
  val args = backStackEntry.arguments
  checkNotNull(args)
  val dealId = args.getString("dealId")
  checkNotNull(dealId)

  DealScreen(viewModel = viewModel, onNavigationEvent = navigationRouter::navigateTo, dealId =
      dealId)
}

/**
 * Fails the same way when "productId" is missing; the back stack entry is also handed to
 * ProductScreen.
 */
private fun NavGraphBuilder.ProductDetailsContent(navigationRouter: BaseNavigationRouter):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
  val viewModel = viewModelWithContext(context = SubContext) {
    getKoin().get<ProductScreenViewModel>()
  }
  val args = backStackEntry.arguments
  checkNotNull(args)
  val productId = args.getString("productId")
  checkNotNull(productId)

  ProductScreen(viewModel = viewModel, onNavigationEvent = navigationRouter::navigateTo, productId =
      productId, navBackStackEntry = backStackEntry)
}
