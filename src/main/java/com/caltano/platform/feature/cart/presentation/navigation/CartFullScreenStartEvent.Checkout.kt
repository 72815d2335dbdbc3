package com.caltano.platform.feature.cart.presentation.navigation

/**
 * Opens the checkout screen with this title and URL.
 */
data class Checkout(
        val title: String,
        val url: String
    ) : CartFullScreenStartEvent()
