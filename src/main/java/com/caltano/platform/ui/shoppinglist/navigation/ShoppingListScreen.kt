/*
 * Shopping list navigation destinations, each a NavigationScreen carrying a fixed ScreenName plus
 * the arguments it needs.
 */
package com.caltano.platform.ui.shoppinglist.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * Sealed, so a when over these destinations can cover every case without an else branch.
 */
sealed class ShoppingListScreen(
    override val screenName: ScreenName,
) : NavigationScreen {
    data class ShoppingList(
        val backButtonEnabled: Boolean,
    ) : ShoppingListScreen(
        screenName = ScreenName.ShoppingList
    )

    /**
     * Holds both the item id and the query as plain strings.
     */
    data class ShoppingListSearch(
        val writeInItemId: String,
        val searchQuery: String
    ) : ShoppingListScreen(
        screenName = ScreenName.ShoppingListSearchInput
    )
}
