/*
 * Registers the home deals tab's navigation: a nested "homeDeals" graph with the deals list, deal
 * details and product details, then the age verification navigation, then a nested
 * "restrictedDeals" graph. Each destination gets its view model from Koin and reads its path or
 * query argument from the back stack entry. The route strings here must match the paths that
 * HomeDealsNavigationEventHandler and RestrictedDealsNavigationEventHandler build, since those
 * handlers turn screen events into NavController calls. getDestination maps the tab's start event
 * and a selected deal to destinations, and the regular and restricted lists share DealsList for
 * drawing.
 */
package com.caltano.platform.feature.deals.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import org.koin.androidx.compose.koinViewModel
import app.navigation3.NavigationContentLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyhpreviewcard.SwiftlyHPreviewCard
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsArguments
import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsViewModelAndroid
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListIntent
import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModel
import com.caltano.platform.feature.deals.presentation.home.DealsHomeArguments
import com.caltano.platform.feature.deals.presentation.home.DealsHomeExternalEvent
import com.caltano.platform.feature.deals.presentation.home.DealsHomeIntent
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.feature.compose.ageverification.addAgeVerificationNavigation
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.feature.deals.presentation.home.DealsHomeViewModelAndroid
import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsScreen
import com.caltano.platform.feature.deals.presentation.restricted.DealsHomeRestrictedViewModelAndroid
import com.caltano.platform.feature.products.presentation.productdetailsscreen.AndroidProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.ProductDetailsScreenArguments
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.feature.deals.ui.navigation.DealsStart.StartDealsHome
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithPathArguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.tabnavigation.TabConfig

/**
 * Tab-level config for the home deals tab, with a fixed route and start event; it installs its
 * graphs when addNavigation is called.
 */
public class HomeDealsNavigationContextConfig() : TabNavigationContextConfig {
  /**
   * navigationContext below reads through this value on every get, so changing the tab here also
   * changes the context.
   */
  public override val tabConfig: TabConfig = TabConfig.HOME_DEALS

  /**
   * Must equal the nested graph route registered in addNavigation and the route of
   * HomeDealsNavigationEventHandler, or they no longer name the same graph.
   */
  public override val route: String = "homeDeals"

  /**
   * A getter, so StartDealsHome is read on each access; getDestination maps this same event to
   * HomeDealsDestinations.Deals.
   */
  public override val defaultStartEvent: ExternalEvent
    get() = StartDealsHome

  public override val navigationContext: NavigationContext
    get() = tabConfig.navigationContext

  /**
   * The content lambdas are built here, once for each graph build, and each one captures
   * navigationRouter so that its screen can hand events to it.
   */
  public override fun addNavigation(
    navGraphBuilder: NavGraphBuilder,
    navigationRouter: BaseNavigationRouter,
    startDestination: String,
  ) {
    // Nested graph holding the deals list, deal details and product details screens
    navGraphBuilder.navigation(startDestination = "homeDeals/deals", route = "homeDeals") {
      // This route is both the graph's start destination and the path the event handler navigates
      // to for DealsHome, so the strings must stay equal.
      composable(route = "homeDeals/deals", content = HomeDealsListContent(navigationRouter))
      // The base path and "dealId" must match what HomeDealsNavigationEventHandler passes to
      // composePathWithArguments, and HomeDealsDetailsContent reads the value back as a String
      // under the same name.
      composable(
        route = HomeDealsDestinations.DealDetails.routeWithPathArguments("homeDeals/dealDetails", "dealId"),
        arguments = listOf(navArgument("dealId") { type = NavType.StringType }),
        content = HomeDealsDetailsContent(navigationRouter),
      )
      // The product route works the same way: the handler fills "homeDeals/productDetails" with
      // the productId, and ProductDetailsContent reads "productId" back, treating a missing value
      // as an empty string.
      composable(
        route = HomeDealsDestinations.ProductDetails.routeWithPathArguments("homeDeals/productDetails", "productId"),
        arguments = listOf(navArgument("productId") { type = NavType.StringType }),
        content = ProductDetailsContent(navigationRouter),
      )
    }
    // The age check that the restricted deals' tile starts, beside the deals.
    navGraphBuilder.addAgeVerificationNavigation(navigationRouter)
    // The restricted deals the home deals router starts once the age check passes; the routes are
    // the ones RestrictedDealsNavigationEventHandler navigates to.
    navGraphBuilder.navigation(startDestination = "restrictedDeals/deals?showSuccess={showSuccess}", route = "restrictedDeals") {
      // The route matches the graph's startDestination, and showSuccess is a query argument, so
      // opening the start without it yields the default false.
      composable(
        route = "restrictedDeals/deals?showSuccess={showSuccess}",
        arguments = listOf(navArgument("showSuccess") { type = NavType.BoolType; defaultValue = false }),
        content = RestrictedDealsListContent(navigationRouter),
      )
      // Restricted deal details reuse the home details content, so a product tapped there still
      // pushes HomeDealsScreen.ProductDetails and lands in the homeDeals graph.
      composable(
        route = RestrictedDealsDestinations.DealDetails.routeWithPathArguments("restrictedDeals/dealDetails", "dealId"),
        arguments = listOf(navArgument("dealId") { type = NavType.StringType }),
        content = HomeDealsDetailsContent(navigationRouter),
      )
    }
  }

  /**
   * Maps framework external events to this tab's destinations; a null result means the event has
   * no destination in this tab.
   */
  public override fun getDestination(
    externalEvent: ExternalEvent,
  ): NavigationDestination? =
    when {
      // StartDealsHome is compared by equality as a single value, while OnDealSelected is matched
      // by type because each instance carries its own deal.
      externalEvent == StartDealsHome -> HomeDealsDestinations.Deals
      externalEvent is DealsHomeExternalEvent.OnDealSelected -> HomeDealsDestinations.DealDetails
      else -> null
    }
}

/** The deals tab: the active deals list of the deals home. */
private fun NavGraphBuilder.HomeDealsListContent(navigationRouter: BaseNavigationRouter):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  val viewModel = koinViewModel<DealsHomeViewModelAndroid>()

  SwiftlyScreen(viewModel, DealsHomeArguments, navigationRouter) { viewState ->
    Column {
      // The restricted deals' key tile, which starts the age check.
      if (viewState.shouldShowRestrictedDealsKeyTile) {
        // A click only sends OnRestrictedDealsKeyTileClicked to the home view model; the button
        // itself does not navigate.
        SwiftlyButton(
          SwiftlyButtonViewState(content = SwiftlyButtonContent.Text("Restricted deals"), style = SwiftlyButtonStyle.Secondary, state = SwiftlyButtonState.Active, height = SwiftlyButtonHeight.Tall),
          onClick = { viewModel.onIntent(DealsHomeIntent.OnRestrictedDealsKeyTileClicked) },
        )
      }
      // The list has its own view model, held by the home view model, so deal taps go to
      // DealsListIntent rather than to DealsHomeIntent.
      DealsList(viewModel.activeDealsListViewModel)
    }
  }
}

/** The deals as the list view model maps them; a tapped deal card opens its details. */
@Composable
private fun DealsList(viewModel: DealsListViewModel) {
  // collectAsState recomposes DealsList each time the list view model emits a new state.
  val listState by viewModel.viewStateFlow.collectAsState()
  val list = listState.listState
  // Only a loaded Previews state is drawn card by card with tap handling; a skeleton Previews or
  // any other list state falls to SwiftlyVerticalList below, where this code attaches no click
  // handler.
  if (list is SwiftlyVerticalListViewState.Previews && !list.isSkeleton) {
    Column {
      // A null headline leaves only the cards.
      list.headlineViewState?.let { SwiftlyHeadline(it) }
      // Each tap sends the card's own id, so a card with id "42" sends DealSelected("42").
      list.previewViewStates.forEach { card ->
        SwiftlyHPreviewCard(
          card,
          Modifier.clickable { viewModel.onIntent(DealsListIntent.DealSelected(card.id)) }.padding(vertical = SwiftlySpacing.verticalSpacing),
        )
      }
    }
  } else {
    // A null list state draws nothing.
    list?.let { SwiftlyVerticalList(it) }
  }
}

/** The restricted deals: the active deals list of the restricted deals home. */
private fun NavGraphBuilder.RestrictedDealsListContent(navigationRouter: BaseNavigationRouter):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  val viewModel = koinViewModel<DealsHomeRestrictedViewModelAndroid>()
  // Its argument is the route's showSuccess (the toast after a passed age check): attached and followed here.
  DisposableEffect(viewModel, navigationRouter) {
    // A missing arguments bundle counts as false, and the effect runs again, attaching again, only
    // when viewModel or navigationRouter changes.
    viewModel.onAttached(it.arguments?.getBoolean("showSuccess") ?: false)
    // Every external event the view model raises is handed to the router's handleExternalEvent.
    viewModel.subscribeToExternalEvents { navigationRouter.handleExternalEvent(it) }
    // Activation comes last, after attachment and the router subscription are in place.
    viewModel.activate()
    // Deactivation runs when this entry leaves composition or when either key changes, so every
    // activate is matched by one deactivate.
    onDispose { viewModel.deactivate() }
  }
  DealsList(viewModel.activeDealsListViewModel)
}

/**
 * A missing "dealId" opens the details of the deal "" (as the decompiled destination did), whose
 * fetch fails and shows the error.
 */
private fun NavGraphBuilder.HomeDealsDetailsContent(navigationRouter: BaseNavigationRouter):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
  val viewModel = koinViewModel<DealDetailsViewModelAndroid>()
  val dealId = backStackEntry.arguments?.getString("dealId").orEmpty()

  SwiftlyScreen(viewModel, DealDetailsArguments(dealId), navigationRouter) { viewState ->
    Column {
      // The deal texts and the footer are drawn in a fixed order as plain Text, and only the
      // footer title is drawn as a headline.
      Text(viewState.deal.titleText)
      Text(viewState.deal.labelText)
      Text(viewState.deal.subtitleText)
      Text(viewState.headlineMessage)
      SwiftlyHeadline(viewState.footerTitle)
      Text(viewState.footerContent)
      // The deal's products; a tapped one opens its product details.
      viewModel.productCarouselViewModel?.let { carousel ->
        val products by carousel.viewStateFlow.collectAsState()
        // When productCarouselViewModel is null no products show; each product tap pushes
        // HomeDealsScreen.ProductDetails, which HomeDealsNavigationEventHandler turns into the
        // homeDeals/productDetails path.
        products.products.forEach { product ->
          Text(product.name, Modifier.clickable { navigationRouter.pushScreen(HomeDealsScreen.ProductDetails(product.id)) }.padding(SwiftlySpacing.medium))
        }
      }
    }
  }
}

/** Product details opened from deals, drawn as the products graph draws them. */
private fun NavGraphBuilder.ProductDetailsContent(navigationRouter: BaseNavigationRouter):
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
  val viewModel = koinViewModel<AndroidProductDetailsScreenViewModel>()
  val productId = backStackEntry.arguments?.getString("productId").orEmpty()
  val visibilitySpaceState = remember { mutableStateOf(VisibilitySpace()) }

  SwiftlyListScreen(
    viewModel,
    ProductDetailsScreenArguments(productId = productId, screenAttributes = emptyMap(), storeLocatorEnabled = true),
    navigationRouter,
    Modifier.setAsVisibilityContainer(visibilitySpaceState.value),
    content = remember(viewModel) { NavigationContentLambda(1, viewModel, visibilitySpaceState) },
  )
}
