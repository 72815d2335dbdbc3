package com.caltano.platform.feature.webview.presentation

/**
 * External event carrying a JSON message as a raw, unparsed string.
 */
data class DidReceiveJSONMessage(val message: String) : WebViewComponentExternalEvent()
