/*
 * Events a product component sends out: a sign-up click, a product id added to a list, or a card
 * tap with its id and position.
 */
package com.caltano.platform.feature.products.presentation.api.viewmodel

import com.caltano.platform.framework.mvi.ExternalEvent

public sealed class ProductComponentExternalEvent : ExternalEvent {
    public data object DidClickSignUp : ProductComponentExternalEvent()
    public data class DidAddProductToList(val productId: String) : ProductComponentExternalEvent()
    public data class DidTapProductCard(val productId: String, val productPosition: Int) : ProductComponentExternalEvent()
}
