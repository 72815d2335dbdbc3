package com.caltano.platform.feature.compose.products.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * The products graph's places; their names are the route bases addProductsNavigation and
 * ProductsNavigationEventHandler build the paths from.
 */
sealed class ProductsDestinations(override val name: String) : NavigationDestination {
    override val route: String get() = "products"

    data object CategoryItemList : ProductsDestinations("products/categoryItemList")

    data object ProductDetails : ProductsDestinations("products/details")

    data object ProductSearch : ProductsDestinations("products/productSearch")
}
