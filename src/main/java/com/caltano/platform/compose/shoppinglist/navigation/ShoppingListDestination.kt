package com.caltano.platform.compose.shoppinglist.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the shopping-list graph; a destination is named by its route.
 */
sealed class ShoppingListDestination(override val route: String) : NavigationDestination {
    override val name: String
        get() = route

    data object ShoppingList : ShoppingListDestination("shoppinglist/shoppinglist")

    data object ShoppingListSearch : ShoppingListDestination("shoppinglist/shoppinglistsearch")
}
