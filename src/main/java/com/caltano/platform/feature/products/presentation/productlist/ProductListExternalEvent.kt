/*
 * Events the product list sends outward: a tapped product item, which carries its id, or a tap on
 * sign-up.
 */
package com.caltano.platform.feature.products.presentation.productlist

import com.caltano.platform.framework.mvi.ExternalEvent

public sealed class ProductListExternalEvent : ExternalEvent {
    public data class DidClickProductListItem(public val productId: String) : ProductListExternalEvent()
    public data object DidClickSignUp : ProductListExternalEvent()
}
