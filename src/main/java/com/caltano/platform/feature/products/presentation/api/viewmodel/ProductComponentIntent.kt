/*
 * Intents for a product component: an add-to-list tap with the product and its position, or a list
 * of loaded products.
 */
package com.caltano.platform.feature.products.presentation.api.viewmodel

import com.caltano.platform.feature.core.products.model.Product

public sealed class ProductComponentIntent {
    public data class OnAddToListTap(val product: Product, val position: Int) : ProductComponentIntent()
    public data class OnProductsLoaded(val products: List<Product>) : ProductComponentIntent()
}
