package com.caltano.platform.feature.cart.presentation.cart

/**
 * Identifies the tapped item by its product id and nothing else.
 */
data class DidTapCartItem(
    val productId: String,
) : CartExternalEvent()
