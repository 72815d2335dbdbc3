/*
 * Turns shopping list navigation events into NavController routes under "shoppinglist". canHandle
 * claims any event whose screen is a ShoppingListScreen. handleFullScreen then checks the feature
 * flag, builds a route string for each screen variant and returns true only when it navigated.
 */
package com.caltano.platform.compose.shoppinglist.navigation

import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.config.ShoppingListConfiguration
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.shoppinglist.navigation.ShoppingListScreen

/**
 * The configuration is read through a function on every handleFullScreen call, so a flag change
 * applies to the next event without recreating the handler.
 */
class ShoppingListNavigationEventHandler(
    private val shoppingListConfigurationProvider: () -> ShoppingListConfiguration,
) : BaseNavigationEventHandler() {
    override fun canHandle(event: NavigationEvent): Boolean = event.screen.screen is ShoppingListScreen

    override val route: String
        get() = "shoppinglist"

    override fun handleFullScreen(
        screenEntry: ScreenEntry,
        navController: NavController,
    ): Boolean {
        // With the shopping list disabled, nothing is navigated and false is returned, even for
        // screens that canHandle accepted.
        if (!shoppingListConfigurationProvider().isShoppingListEnabled) {
            return false
        }

        val screen = screenEntry.screen
        when {
            // Checked before the general ShoppingList branch: a screen equal to
            // ShoppingList(false) goes to the bare path with no query string.
            screen == ShoppingListScreen.ShoppingList(false) -> {
                navController.navigateSafe("shoppinglist/shoppinglist")
            }

            screen is ShoppingListScreen.ShoppingListSearch -> {
                val route = ShoppingListDestination.ShoppingListSearch
                val navPath = "shoppinglist/shoppinglistsearch"
                // The write-in item id and the search query are passed as query parameters named
                // WRITE_IN_ITEM_ID and SEARCH_QUERY_ID.
                val navArgsMap =
                    listOf(
                        "WRITE_IN_ITEM_ID" to screen.writeInItemId,
                        "SEARCH_QUERY_ID" to screen.searchQuery,
                    )

                val newRoute =
                    route.composePathWithQueryString(
                        route = navPath,
                        queryStrings = navArgsMap,
                        appendEmptyParam = false,
                    )

                navController.navigateSafe(route = newRoute)
            }

            screen is ShoppingListScreen.ShoppingList -> {
                val route = ShoppingListDestination.ShoppingList
                val navPath = "shoppinglist/shoppinglist"
                // Reached by every ShoppingList value other than ShoppingList(false). For example,
                // ShoppingList(true) navigates to shoppinglist/shoppinglist with
                // BACK_BUTTON_ENABLED set to true.
                val navArgsMap = listOf("BACK_BUTTON_ENABLED" to true)

                val newRoute =
                    route.composePathWithQueryString(
                        route = navPath,
                        queryStrings = navArgsMap,
                        appendEmptyParam = false,
                    )

                navController.navigateSafe(route = newRoute)
            }

            else -> return false
        }

        // Reached only after one of the three branches navigated; any other ShoppingListScreen
        // variant returned false above.
        return true
    }
}
