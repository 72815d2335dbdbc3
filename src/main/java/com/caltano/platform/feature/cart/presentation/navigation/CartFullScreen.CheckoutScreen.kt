package com.caltano.platform.feature.cart.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Checkout screen; its screen name is always ScreenName.Checkout.
 */
data class CheckoutScreen(
        val title: String,
        val url: String
    ) : CartFullScreen(ScreenName.Checkout)
