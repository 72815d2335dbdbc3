package com.caltano.platform.ui.componentCore

/**
 * What a web view loads: a URL or raw HTML.
 */
sealed class SwiftlyWebViewSource {
    data class Url(val url: String) : SwiftlyWebViewSource()

    data class RawHtml(val data: String) : SwiftlyWebViewSource()
}
