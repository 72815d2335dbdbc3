/*
 * Tells web content given as a URL apart from inline HTML data.
 */
package com.caltano.platform.feature.webview.presentation

sealed class WebViewSource {
    data class Url(val url: String) : WebViewSource() {}
    data class Html(val data: String) : WebViewSource() {}
}
