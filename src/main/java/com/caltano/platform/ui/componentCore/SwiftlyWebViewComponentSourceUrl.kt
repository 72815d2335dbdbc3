package com.caltano.platform.ui.componentCore

public data class `SwiftlyWebViewComponentSource$Url`(val url: String) : SwiftlyWebViewComponentSource() {
    /**
     * Prints "Url(url=...)" rather than the full backticked class name.
     */
    override fun toString(): String = "Url(url=$url)"
}
