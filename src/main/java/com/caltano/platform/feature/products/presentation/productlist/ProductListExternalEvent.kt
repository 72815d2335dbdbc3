package com.caltano.platform.feature.products.presentation.productlist

/**
 * Events leaving the product list; a click carries only the product id.
 */
public sealed class ProductListExternalEvent {
    public data class DidClickProductListItem(public val productId: String) : ProductListExternalEvent()
}
