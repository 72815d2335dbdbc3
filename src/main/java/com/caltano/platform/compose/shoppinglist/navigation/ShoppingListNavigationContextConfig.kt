/*
 * Describes the shopping list tab for the tab navigation framework: its tab, its route, its
 * default start event and the graphs it hosts. addNavigation registers the shopping list,
 * products, scan, coupon and fullscreen flyer destinations into one builder, so all of them are
 * reachable inside this tab's context. getDestination turns an incoming external event into a
 * destination only for StartShoppingList.
 */
package com.caltano.platform.compose.shoppinglist.navigation

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.compose.flyers.navigation.addFlyerFullscreenNavigation
import com.caltano.platform.compose.loyalty.navigation.coupon.addCouponNavigation
import com.caltano.platform.feature.compose.products.navigation.addProductsNavigation
import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.scan.ui.compose.navigation.addScanNavigation
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListStartEvent
import com.caltano.platform.ui.tabnavigation.TabConfig

class ShoppingListNavigationContextConfig : TabNavigationContextConfig {
    override val tabConfig: TabConfig = TabConfig.SHOPPING_LIST
    override val route: String = "shoppinglist"
    /**
     * Event used when the tab is opened without a specific one; getDestination maps it to
     * ShoppingListDestination.ShoppingList.
     */
    override val defaultStartEvent: ExternalEvent = ShoppingListStartEvent.StartShoppingList(false)

    /**
     * Recomputed from tabConfig on each read, so it follows whatever context
     * TabConfig.SHOPPING_LIST carries.
     */
    override val navigationContext: NavigationContext
        get() = tabConfig.navigationContext

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        // Each call adds another feature's destinations to the same builder, and all of them share
        // navigationRouter.
        navGraphBuilder.addShoppingListNavigation(navigationRouter = navigationRouter)
        navGraphBuilder.addProductsNavigation(navigationRouter = navigationRouter)
        navGraphBuilder.addScanNavigation(navigationRouter = navigationRouter, startDestination = "scan/scan")
        navGraphBuilder.addCouponNavigation(navigationRouter = navigationRouter)
        // The fullscreen flyer screen is registered with a fixed default event: empty ids, page 0,
        // no coupon or tap target, not from a deep link.
        navGraphBuilder.addFlyerFullscreenNavigation(
            navigationRouter = navigationRouter,
            startEvent =
                FullscreenFlyerStartEvent.FlyerFullscreenStartEvent(
                    storeId = "",
                    flyerId = "",
                    couponId = null,
                    tapTargetId = null,
                    pageIndex = 0,
                    isDeeplink = false,
                ),
        )
    }

    /**
     * Matches on type only, so StartShoppingList with any argument yields ShoppingList. Every
     * other event yields null, which means it has no destination in this tab.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? =
        when (externalEvent) {
            is ShoppingListStartEvent.StartShoppingList -> ShoppingListDestination.ShoppingList
            else -> null
        }
}
