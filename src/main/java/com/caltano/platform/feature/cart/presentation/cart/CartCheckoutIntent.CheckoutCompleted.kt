package com.caltano.platform.feature.cart.presentation.cart

/**
 * Carries the id of the order whose checkout finished.
 */
data class CheckoutCompleted(val orderId: String) : CartCheckoutIntent()
