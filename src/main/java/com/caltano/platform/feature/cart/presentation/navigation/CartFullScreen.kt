package com.caltano.platform.feature.cart.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * The screens the cart full-screen context pushes; [screen] is the name the screen tracker records.
 */
sealed class CartFullScreen(open val screen: ScreenName) : NavigationScreen {
    override val screenName: ScreenName?
        get() = screen

    /**
     * Checkout screen; its screen name is always ScreenName.Checkout.
     */
    data class CheckoutScreen(
            val title: String,
            val url: String
        ) : CartFullScreen(ScreenName.Checkout)

    /**
     * Caller supplies the screen name, overriding the parent's screen property.
     */
    data class WebViewScreen(
            val title: String,
            val url: String,
            val telemetryActionAttempt: String,
            override val screen: ScreenName
        ) : CartFullScreen(screen)
}
