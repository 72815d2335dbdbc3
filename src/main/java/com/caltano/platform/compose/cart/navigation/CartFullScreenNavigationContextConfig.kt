/*
 * Adds the "cartfullscreen" nested navigation graph, with a checkout screen and a web view screen,
 * and maps external events to those destinations. getDestination saves the latest Checkout event
 * in startEvent. addNavigation reads that value as the default url and title of the checkout
 * route, so a checkout event's values become defaults only if it is resolved before the graph is
 * built. defaultStartEvent rebuilds a Checkout event from the same saved state. Each screen
 * decodes its route arguments, gets its view model from Koin and renders inside SwiftlyScreen with
 * the shared navigation router.
 */
package com.caltano.platform.compose.cart.navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.cart.presentation.cart.AndroidCartCheckoutViewModel
import com.caltano.platform.compose.cart.cart.CartCheckoutScreen
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentView
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutArguments
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationContext
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenStartEvent
import com.caltano.platform.feature.webview.presentation.AndroidWebViewViewModel
import com.caltano.platform.feature.webview.presentation.WebViewArguments
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.feature.webview.presentation.WebViewSource
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.decode
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import org.koin.androidx.compose.koinViewModel

public class CartFullScreenNavigationContextConfig :
	NavigationContextConfig {
	override val navigationContext: NavigationContext = CartFullScreenNavigationContext.instance

	/**
	 * Last Checkout event passed to getDestination. Only getDestination writes it; addNavigation
	 * and defaultStartEvent read it.
	 */
	private var startEvent: CartFullScreenStartEvent.Checkout = CartFullScreenStartEvent.Checkout(url = "", title = "")

	override fun addNavigation(navGraphBuilder: NavGraphBuilder, navigationRouter: BaseNavigationRouter, startDestination: String) {
		// This local copy shadows the field, so the argument builders below read one snapshot. A
		// later getDestination call does not change defaults already set in this graph.
		val startEvent = startEvent
		with(navGraphBuilder) {
			// CartFullScreenNavigationEventHandler uses these same strings for its route and
			// paths, so a change here must also be made there.
			navigation(
				route = "cartfullscreen",
				startDestination = "cartfullscreen/checkout",
			) {
				composable(
					route = CartFullScreenDestination.CheckoutScreen.routeWithQueryString("cartfullscreen/checkout", "url", "title"),
					arguments = listOf(
						navArgument("url") {
							type = NavType.StringType
							defaultValue = startEvent.url
						},
						navArgument("title") {
							type = NavType.StringType
							defaultValue = startEvent.title
						},
					),
				) { backStackEntry ->
					val url = backStackEntry.arguments?.getString("url").decode()
					val title = backStackEntry.arguments?.getString("title").decode()
					val viewModel = koinViewModel<AndroidCartCheckoutViewModel>()
					val arguments = CartCheckoutArguments(
						sourceUrl = url,
						title = title,
					)
					SwiftlyScreen(viewModel = viewModel, arguments = arguments, navigationRouter = navigationRouter) {
						CartCheckoutScreen(viewModel = viewModel)
					}
				}
				composable(
					route = CartFullScreenDestination.WebViewScreen.routeWithQueryString("cartfullscreen/webview", "url", "title", "telemetryActionAttempt"),
					arguments = listOf(
						navArgument("url") {
							type = NavType.StringType
						},
						navArgument("title") {
							type = NavType.StringType
						},
						navArgument("telemetryActionAttempt") {
							type = NavType.StringType
						},
					),
				) { backStackEntry ->
					val url = backStackEntry.arguments?.getString("url").decode()
					val title = backStackEntry.arguments?.getString("title").decode()
					val telemetryActionAttempt = backStackEntry.arguments?.getString("telemetryActionAttempt").decode()
					val viewModel = koinViewModel<AndroidWebViewViewModel>()
					// The web component's viewState seeds the collected state until the flow emits.
					val componentViewModel = viewModel.mviModel.webViewComponentViewModel
					val state by componentViewModel.viewStateFlow.collectAsState(componentViewModel.viewState)
					// The authorization header and closing are fixed for every web view. Only url,
					// title and the telemetry attempt change from one navigation to the next.
					val arguments = WebViewArguments(
						source = WebViewSource.Url(url),
						additionalHeaders = listOf(WebViewHeaderType.AUTHORIZATION),
						title = title,
						closeEnabled = true,
						telemetryActionAttempt = telemetryActionAttempt,
					)
					SwiftlyScreen(viewModel = viewModel, arguments = arguments, navigationRouter = navigationRouter) {
						// Renders from the collected component state, so the view recomposes each
						// time the component flow emits.
						SwiftlyWebComponentView(state = state.viewState)
					}
				}
			}
		}
	}

	override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? {
		// Only Checkout events change startEvent. WebView events map to their destination without
		// touching it, and any other event yields null. For example, Checkout(url = "a", title =
		// "b") is saved and returns CheckoutScreen, and defaultStartEvent then yields a new
		// Checkout with url "a" and title "b".
		return when (externalEvent) {
			is CartFullScreenStartEvent.Checkout -> {
				startEvent = externalEvent
				CartFullScreenDestination.CheckoutScreen
			}
			is CartFullScreenStartEvent.WebView -> {
				CartFullScreenDestination.WebViewScreen
			}
			else -> null
		}
	}

	override val defaultStartEvent: ExternalEvent
		get() {
			// Builds a new Checkout from the saved fields rather than returning the saved object
			// itself.
			val startEvent = this.startEvent
			return CartFullScreenStartEvent.Checkout(
				url = startEvent.url,
				title = startEvent.title,
			)
		}
}
