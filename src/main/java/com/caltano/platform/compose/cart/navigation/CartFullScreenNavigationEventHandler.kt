/*
 * Handles navigation events whose screen is a CartFullScreen and turns them into routes in the
 * cartfullscreen graph. canHandle filters the events. handleFullScreen then builds a query-string
 * path for the checkout or web view screen and navigates with navigateSafe.
 */
package com.caltano.platform.compose.cart.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

public class CartFullScreenNavigationEventHandler :
	BaseNavigationEventHandler() {
	override fun canHandle(event: NavigationEvent): Boolean = when (event.screen.screen) {
		is CartFullScreen -> true
		else -> false
	}

	override val route: String
		get() = "cartfullscreen"

	override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
		when (val navigationScreen = screenEntry.screen) {
			is CartFullScreen.CheckoutScreen -> {
				val destination = CartFullScreenDestination.CheckoutScreen
				// The base path and argument keys match the route declared in
				// CartFullScreenNavigationContextConfig, so renaming either side breaks the
				// argument lookup.
				navController.navigateSafe(destination.composePathWithQueryString(
					"cartfullscreen/checkout",
					listOf(
						"url" to navigationScreen.url,
						"title" to navigationScreen.title,
					),
					true,
				))
			}
			is CartFullScreen.WebViewScreen -> {
				val destination = CartFullScreenDestination.WebViewScreen
				navController.navigateSafe(destination.composePathWithQueryString(
					"cartfullscreen/webview",
					listOf(
						"url" to navigationScreen.url,
						"title" to navigationScreen.title,
						"telemetryActionAttempt" to navigationScreen.telemetryActionAttempt,
					),
					true,
				))
			}
			else -> return false
		}
		// Reached only after one of the two navigations. Any other CartFullScreen subtype has
		// already returned false in the else branch.
		return true
	}
}
