package com.caltano.platform.feature.webview.presentation

/**
 * Intent to run the given script text; nothing here inspects it.
 */
data class OnRunJSScript(val jsScript: String) : WebViewComponentIntent()
