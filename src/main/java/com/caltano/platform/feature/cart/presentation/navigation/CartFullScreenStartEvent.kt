package com.caltano.platform.feature.cart.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Events that open the cart full-screen context: the web checkout or a plain web view.
 */
sealed class CartFullScreenStartEvent : ExternalEvent {
    /**
     * Opens the checkout screen with this title and URL.
     */
    data class Checkout(
            val title: String,
            val url: String
        ) : CartFullScreenStartEvent()

    /**
     * Opens a web view; screenName sets the pushed screen's ScreenName.
     */
    data class WebView(
            val title: String,
            val url: String,
            val telemetryActionAttempt: String,
            val screenName: ScreenName
        ) : CartFullScreenStartEvent()
}
