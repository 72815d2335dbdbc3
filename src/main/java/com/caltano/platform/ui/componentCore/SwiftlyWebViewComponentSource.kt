package com.caltano.platform.ui.componentCore

/**
 * What a web view component loads: a URL or raw HTML.
 */
sealed class SwiftlyWebViewComponentSource {
    data class Url(val url: String) : SwiftlyWebViewComponentSource() {
        /**
         * Prints "Url(url=...)" rather than the full backticked class name.
         */
        override fun toString(): String = "Url(url=$url)"
    }

    data class RawHtml(val data: String) : SwiftlyWebViewComponentSource() {
        /**
         * Prints the whole data string, so large HTML gives long output.
         */
        override fun toString(): String = "RawHtml(data=$data)"
    }
}
