/*
 * Events sent out when interactive content is selected: one carries only a URL, the other adds a
 * title, a web view header type and a screen name.
 */
package com.caltano.platform.feature.products.presentation.api.viewmodel

import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.ExternalEvent

public sealed class InteractiveContentExternalEvent : ExternalEvent {
    public data class DidSelectInteractiveExternalView(val url: String) : InteractiveContentExternalEvent()
    /**
     * headerType may be null, and screenName is null when left out.
     */
    public data class DidSelectInteractiveContent(
        val url: String,
        val title: String,
        val headerType: WebViewHeaderType?,
        val screenName: ScreenName? = null
    ) : InteractiveContentExternalEvent()
}
