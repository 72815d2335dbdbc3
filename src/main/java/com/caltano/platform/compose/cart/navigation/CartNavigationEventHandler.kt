/*
 * Routes cart navigation events into the "cart" graph; only the cart screen itself is opened.
 */
package com.caltano.platform.compose.cart.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.cart.presentation.navigation.CartScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

/**
 * Claims the cart's screens and opens them in the "cart" graph.
 */
public class CartNavigationEventHandler : BaseNavigationEventHandler() {
	/**
	 * Claims every CartScreen, including kinds that handleFullScreen then declines by returning
	 * false.
	 */
	override fun canHandle(event: NavigationEvent): Boolean = event.screen.screen is CartScreen

	override val route: String
		get() = "cart"

	override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean =
		when (screenEntry.screen) {
			is CartScreen.Cart -> {
				// Navigates by the destination's name "cart/cart", not by its route "cart".
				navController.navigateSafe(CartDestination.Cart.name)
				true
			}
			else -> false
		}
}
