/*
 * Handles a tab selection by position: it stores the chosen tab in state, then tells each tab's
 * items view model whether that tab is now hidden.
 */
package com.caltano.platform.ui.shoppinglist.screen

import app.functions.ShoppingTabStateUpdater
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsIntent

private class TabSelectionLambda(private val receiver: DefaultShoppingListViewModel) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // Unmatched positions, such as -1, fall back to PRODUCTS.
        val tab = Tabs.entries.firstOrNull { it.ordinal == position } ?: Tabs.PRODUCTS
        receiver.updateState(ShoppingTabStateUpdater(tab, 1))
        Tabs.entries.forEach { tab1 ->
            when (tab1) {
                Tabs.PRODUCTS -> receiver.productsViewModel.onIntent(ShoppingListItemsIntent.OnTabVisibilityChange(tab1 != tab))
                // OFFERS also counts as hidden while isShoppingListCircularOfferEnabled is false,
                // even when it is the selected tab.
                Tabs.OFFERS -> receiver.offersViewModel.onIntent(ShoppingListItemsIntent.OnTabVisibilityChange(tab1 != tab || !(receiver.dependencies.appConfigurationProvider as AppConfigurationProviderImpl).getShoppingListConfiguration().isShoppingListCircularOfferEnabled))
            }
        }
    }
}
