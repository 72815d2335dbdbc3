package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * What the web view component reports to the screen that holds it.
 */
sealed class WebViewComponentExternalEvent : ExternalEvent {
    /**
     * External event for an HTTP error: a message only, with no code field.
     */
    data class DidReceiveHttpError(val message: String) : WebViewComponentExternalEvent()

    /**
     * External event for a JSON error; message and code are both plain strings.
     */
    data class DidReceiveJSONError(val message: String, val code: String) : WebViewComponentExternalEvent()

    /**
     * External event carrying a JSON message as a raw, unparsed string.
     */
    data class DidReceiveJSONMessage(val message: String) : WebViewComponentExternalEvent()

    data object DidReceiveCloseMessage : WebViewComponentExternalEvent()
}
