package com.caltano.platform.feature.cart.presentation.cart

/**
 * Carries the checkout address together with the title to go with it.
 */
data class DidClickCheckout(val url: String, val title: String) : CartExternalEvent()
