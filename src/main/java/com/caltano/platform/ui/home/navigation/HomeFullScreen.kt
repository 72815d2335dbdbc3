/*
 * Holds the screen value for a full-screen page with a title, a url and an optional
 * WebViewHeaderType; the outer class only namespaces it, and every instance reports
 * ScreenName.MadeToOrder.
 */
package com.caltano.platform.ui.home.navigation

import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

public class HomeFullScreen {
    public data class HomeFullScreen(
        val title: String,
        val url: String,
        val headerType: WebViewHeaderType?,
    ) : NavigationScreen {
        override val screenName: ScreenName
            get() = ScreenName.MadeToOrder
    }
}
