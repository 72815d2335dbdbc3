/*
 * The cart graph's single destination: its name is "cart/cart" and its route, the graph's, is
 * "cart".
 */
package com.caltano.platform.compose.cart.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the cart graph.
 */
sealed class CartDestination(override val name: String, override val route: String) : NavigationDestination {
    data object Cart : CartDestination("cart/cart", "cart")
}
