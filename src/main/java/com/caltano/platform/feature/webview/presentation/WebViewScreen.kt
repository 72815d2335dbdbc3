/*
 * Describes the navigation destination for a web page: an optional title and header type, the URL
 * to load, and the screen name used for logging.
 */
package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

internal sealed interface WebViewScreen : NavigationScreen {
    data class Url(
        val title: String?,
        val url: String,
        val headerType: WebViewHeaderType?,
        override val screenName: ScreenName
    ) : WebViewScreen
}
