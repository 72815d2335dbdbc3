/*
 * Events that ask to open a products screen, each carrying the arguments its destination needs.
 * Because the class is sealed, a when over these events can cover every case.
 */
package com.caltano.platform.feature.products.ui.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class ProductsNavigationStartEvent : ExternalEvent {
    data class StartTopCategory(
        val categoryId: String,
        val categoryName: String
    ) : ProductsNavigationStartEvent()
    data class StartCategoryItemList(
        val categoryId: String,
        val categoryName: String
    ) : ProductsNavigationStartEvent()
    /**
     * The default empty query opens search without a prefilled term.
     */
    data class StartProductsSearch(
        val query: String = ""
    ) : ProductsNavigationStartEvent()
    /**
     * By default the store locator is enabled and no screen attributes are passed. Attribute
     * values may be null.
     */
    data class StartProductDetails(
        val productId: String,
        val storeLocatorEnabled: Boolean = true,
        val screenAttributes: Map<String, Any?> = emptyMap()
    ) : ProductsNavigationStartEvent()

    /** Opens the category menu; it carries no arguments. */
    data object StartCategoryMenu : ProductsNavigationStartEvent()
}
