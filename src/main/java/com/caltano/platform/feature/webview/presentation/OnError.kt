package com.caltano.platform.feature.webview.presentation

/**
 * Intent reporting an error; the code is a String, not a number.
 */
data class OnError(val message: String, val code: String) : WebViewComponentIntent()
