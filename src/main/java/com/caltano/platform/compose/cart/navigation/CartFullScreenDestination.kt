package com.caltano.platform.compose.cart.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the cart full-screen graph ("cartfullscreen"): the web checkout and a plain web
 * view.
 */
sealed class CartFullScreenDestination(override val route: String, override val name: String) : NavigationDestination {
    data object CheckoutScreen : CartFullScreenDestination("cartfullscreen/checkout", "checkout")

    data object WebViewScreen : CartFullScreenDestination("cartfullscreen/webview", "webview")
}
