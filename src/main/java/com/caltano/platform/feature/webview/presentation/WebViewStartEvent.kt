/*
 * External event that opens a web page by URL; the screen name defaults to ScreenName.WebView when
 * a caller omits it.
 */
package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.ExternalEvent

public sealed interface WebViewStartEvent : ExternalEvent {
    public data class Url(
        val title: String?,
        val url: String,
        val headerType: WebViewHeaderType?,
        val screenName: ScreenName = ScreenName.WebView
    ) : ExternalEvent
}
