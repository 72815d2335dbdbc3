package com.caltano.platform.feature.cart.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Caller supplies the screen name, overriding the parent's screen property.
 */
data class WebViewScreen(
        val title: String,
        val url: String,
        val telemetryActionAttempt: String,
        override val screen: ScreenName
    ) : CartFullScreen(screen)
