package com.caltano.platform.feature.webview.presentation

/**
 * External event for an HTTP error: a message only, with no code field.
 */
data class DidReceiveHttpError(val message: String) : WebViewComponentExternalEvent()
