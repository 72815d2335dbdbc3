/*
 * Defines the products feature's navigation destinations as a closed set. Each destination carries
 * the arguments its screen needs and the ScreenName it reports through NavigationScreen. Because
 * every destination is a data type, destinations compare by value, so two ProductDetails built
 * from equal fields are equal.
 */
package com.caltano.platform.feature.products.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

sealed class ProductsScreen(override val screenName: ScreenName) : NavigationScreen {
    data object ProductCategoryMenu : ProductsScreen(ScreenName.ProductCategoryMenu)
    data class ProductSearch(val query: String) : ProductsScreen(ScreenName.SearchResults)
    data class CategoryItemList(
        val categoryId: String,
        val categoryName: String
    ) : ProductsScreen(ScreenName.ProductCategoryMenu)

    data class ProductDetails(
        val productId: String,
        val screenAttributes: Map<String, Any?>,
        val storeLocatorEnabled: Boolean
    ) : ProductsScreen(ScreenName.ProductDetail) {
        /**
         * Shorthand for opening a product by id alone, with no screen attributes and the store
         * locator enabled.
         */
        constructor(
            productId: String
        ) : this(productId, emptyMap(), true)

        // Hashing and printing list storeLocatorEnabled before screenAttributes
        override fun hashCode(): Int =
            (productId.hashCode() * 31 + storeLocatorEnabled.hashCode()) * 31 + screenAttributes.hashCode()

        override fun toString(): String =
            "ProductDetails(productId=" + productId + ", storeLocatorEnabled=" + storeLocatorEnabled +
                ", screenAttributes=" + screenAttributes + ")"
    }
}
