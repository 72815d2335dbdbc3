/*
 * Describes the home tab's navigation: which screens it adds to the app graph and which external
 * events open which of them. addNavigation builds a nested graph routed "home" that starts at the
 * "home/home" screen. It then adds the other feature graphs, such as products, scan, coupons and
 * flyers, directly to the outer builder. getDestination maps an incoming ExternalEvent to a
 * destination, and defaultStartEvent names the event that opens the tab.
 */
package com.caltano.platform.compose.home.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.caltano.platform.compose.brandlandingpage.navigation.BriveTecPageDestination
import com.caltano.platform.compose.brandlandingpage.navigation.addBriveTecPageNavigation
import com.caltano.platform.compose.cashback.navigation.balance.addCashbackNavigation
import com.caltano.platform.compose.componentlib.navigation.addComponentLibNavigation
import com.caltano.platform.compose.flyers.navigation.FlyersDestination
import com.caltano.platform.compose.flyers.navigation.addFlyersNavigation
import com.caltano.platform.compose.priretix.navigation.addPrireTixNavigation
import com.caltano.platform.compose.inbox.navigation.addInboxNavigation
import com.caltano.platform.compose.loyalty.navigation.challenges.ChallengesDestinations
import com.caltano.platform.compose.loyalty.navigation.challenges.addChallengesNavigation
import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.compose.loyalty.navigation.coupon.CouponDestination
import com.caltano.platform.compose.loyalty.navigation.coupon.addCouponNavigation
import com.caltano.platform.compose.shoppinglist.navigation.addShoppingListNavigation
import com.caltano.platform.feature.compose.products.navigation.ProductsDestinations
import com.caltano.platform.feature.compose.products.navigation.addProductsNavigation
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.feature.valtaria.compose.navigation.addValtaRiaNavigation
import com.caltano.platform.flyers.presentation.api.FlyersStartEvent
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.scan.ui.compose.navigation.addScanNavigation
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.brandlandingpage.presentation.navigation.BriveTecPageStartEvent
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationStartEvent
import com.caltano.platform.ui.tabnavigation.TabConfig

/**
 * Implements TabNavigationContextConfig for TabConfig.HOME and keeps no mutable state, so the same
 * instance can build the graph and answer event lookups.
 */
class HomeNavigationContextConfig : TabNavigationContextConfig {
    override val tabConfig: TabConfig = TabConfig.HOME
    /**
     * Matches the route of the nested graph built in addNavigation, but the two are separate
     * literals, so changing one without the other leaves them out of step.
     */
    override val route: String = "home"

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        // Nested graph for the home tab, starting at the home screen
        val nestedGraphBuilder =
            NavGraphBuilder(
                provider = navGraphBuilder.provider,
                startDestination = "home/home",
                route = "home",
            )
        // The home screen is the nested graph's only destination, and the lambda's entry is handed
        // to HomeNavigationComposable.
        nestedGraphBuilder.composable("home/home") { entry ->
            HomeNavigationComposable(entry, navigationRouter)
        }
        // Builds the nested graph and adds it to the outer one; any composable added to
        // nestedGraphBuilder after this line would not be part of it.
        navGraphBuilder.destination(nestedGraphBuilder)
        // The feature graphs below sit beside the home graph, not inside it, and each call
        // receives the same router.
        navGraphBuilder.addBriveTecPageNavigation(navigationRouter)
        navGraphBuilder.addProductsNavigation(navigationRouter)
        // Scan is the one call here given an explicit route string.
        navGraphBuilder.addScanNavigation(navigationRouter, "scan/scan")
        navGraphBuilder.addCouponNavigation(navigationRouter)
        navGraphBuilder.addCashbackNavigation(navigationRouter)
        navGraphBuilder.addFlyersNavigation(navigationRouter)
        navGraphBuilder.addInboxNavigation(navigationRouter)
        navGraphBuilder.addChallengesNavigation(navigationRouter)
        navGraphBuilder.addShoppingListNavigation(navigationRouter)
        navGraphBuilder.addValtaRiaNavigation(navigationRouter)
        navGraphBuilder.addComponentLibNavigation(navigationRouter)
        // PrireTix is registered with a fresh StartPrireTix event as its start event.
        navGraphBuilder.addPrireTixNavigation(
            navigationRouter, PrireTixStartEvent.StartPrireTix(),
        )
    }

    /**
     * StartHome is matched by equality and the rest by type, so any instance of those event
     * classes matches; every other event gives null, meaning this tab names no destination for it.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? =
        when (externalEvent) {
            HomeNavigationStartEvent.StartHome -> HomeDestinations.Home
            is CouponNavigationStartEvent.StartObbeTix -> CouponDestination.ObbeTix
            is BriveTecPageStartEvent.StartBriveTecPage -> BriveTecPageDestination.BriveTecPageScreen
            is ProductsNavigationStartEvent.StartCategoryItemList -> ProductsDestinations.CategoryItemList
            is ProductsNavigationStartEvent.StartProductDetails -> ProductsDestinations.ProductDetails
            is ProductsNavigationStartEvent.StartProductsSearch -> ProductsDestinations.ProductSearch
            is FlyersStartEvent.StartSwiftlyFlyerScreen -> FlyersDestination.SwiftlyFlyerScreen
            is FlyersStartEvent.StartFlyersList -> FlyersDestination.FlyersList
            is ChallengesNavigationStartEvent.StartDetails -> ChallengesDestinations.ChallengeDetails
            else -> null
        }

    /**
     * getDestination maps this event to HomeDestinations.Home.
     */
    override val defaultStartEvent: ExternalEvent = HomeNavigationStartEvent.StartHome

    /**
     * Read from tabConfig on each access rather than stored.
     */
    override val navigationContext: NavigationContext
        get() = tabConfig.navigationContext
}
