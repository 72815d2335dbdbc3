package com.caltano.platform.feature.webview.presentation

/**
 * Intent to navigate; the path is passed on as given, with no checks here.
 */
data class OnNavigate(val path: String) : WebViewComponentIntent()
