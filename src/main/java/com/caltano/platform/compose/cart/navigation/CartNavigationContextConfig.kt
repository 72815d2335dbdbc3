/*
 * Registers the cart tab's navigation graph and turns incoming external events into destinations.
 * addNavigation builds a nested graph under the route "cart" holding the cart screen, then adds
 * the coupon, shopping list, PrireTix and products graphs beside it. All of them share the router
 * that was passed in. getDestination resolves start events for this tab, and navigationContext
 * comes from the CART tab config.
 */
package com.caltano.platform.compose.cart.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.caltano.platform.compose.priretix.navigation.PrireTixDestination
import com.caltano.platform.compose.priretix.navigation.addPrireTixNavigation
import com.caltano.platform.compose.loyalty.navigation.coupon.addCouponNavigation
import com.caltano.platform.compose.shoppinglist.navigation.addShoppingListNavigation
import com.caltano.platform.feature.cart.presentation.navigation.CartStartEvent
import com.caltano.platform.feature.compose.products.navigation.addProductsNavigation
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent
import com.caltano.platform.ui.tabnavigation.TabConfig
import com.caltano.platform.cart.presentation.cart.AndroidCartViewModel
import com.caltano.platform.compose.cart.cart.CartScreen
import com.caltano.platform.feature.cart.presentation.cart.CartArguments
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import org.koin.androidx.compose.koinViewModel

class CartNavigationContextConfig(context: Context) : TabNavigationContextConfig {
    override val tabConfig = TabConfig.CART

    override val defaultStartEvent = CartStartEvent.StartCart

    /**
     * Route of the nested graph itself; the cart screen inside it uses the separate route
     * "cart/cart", so the two never clash.
     */
    override val route = "cart"

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        // The cart graph always starts at its own cart screen.
        navGraphBuilder.navigation(startDestination = "cart/cart", route = route) {
            composable("cart/cart") {
                // koinViewModel resolves against the current ViewModelStoreOwner, which inside a
                // composable destination is its back stack entry, so each cart entry on the stack
                // keeps its own view model.
                val viewModel = koinViewModel<AndroidCartViewModel>()
                // SwiftlyScreen receives the router and CartArguments and passes the view state to
                // the content lambda, which redraws CartScreen with it.
                SwiftlyScreen(
                    viewModel = viewModel,
                    arguments = CartArguments,
                    navigationRouter = navigationRouter,
                ) { viewState ->
                    CartScreen(viewState, viewModel)
                }
            }
        }

        // These graphs are added to the outer builder, not inside the "cart" graph, so they sit at
        // the same level as the cart graph.
        navGraphBuilder.addCouponNavigation(navigationRouter)

        navGraphBuilder.addShoppingListNavigation(navigationRouter)

        // The PrireTix graph is built with a fresh StartPrireTix that uses its default arguments.
        navGraphBuilder.addPrireTixNavigation(
            navigationRouter = navigationRouter,
            startEvent = PrireTixStartEvent.StartPrireTix(),
        )

        navGraphBuilder.addProductsNavigation(navigationRouter)
    }

    /**
     * Only StartCart and StartPrireTix map to a destination; any other event gives
     * null. Matching uses `is`, so every StartPrireTix instance resolves the same way,
     * whatever its arguments.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? =
        when (externalEvent) {
            is CartStartEvent.StartCart -> CartDestination.Cart
            is PrireTixStartEvent.StartPrireTix -> PrireTixDestination.PrireTix
            else -> null
        }

    /**
     * As a getter, this reads tabConfig on every access instead of storing a copy.
     */
    override val navigationContext: NavigationContext
        get() = tabConfig.navigationContext
}
