package com.caltano.platform.feature.webview.presentation

/**
 * Intent carrying a JSON message as a raw string.
 */
data class OnJSONMessage(val message: String) : WebViewComponentIntent()
