package com.caltano.platform.feature.cart.presentation.cart

/**
 * Carries just the product id of the clicked cart item.
 */
data class OnCartItemClicked(val productId: String) : CartIntent()
