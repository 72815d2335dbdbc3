package com.caltano.platform.feature.cart.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Opens a web view; screenName sets the pushed screen's ScreenName.
 */
data class WebView(
        val title: String,
        val url: String,
        val telemetryActionAttempt: String,
        val screenName: ScreenName
    ) : CartFullScreenStartEvent()
