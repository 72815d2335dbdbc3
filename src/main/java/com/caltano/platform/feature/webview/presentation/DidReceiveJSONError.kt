package com.caltano.platform.feature.webview.presentation

/**
 * External event for a JSON error; message and code are both plain strings.
 */
data class DidReceiveJSONError(val message: String, val code: String) : WebViewComponentExternalEvent()
