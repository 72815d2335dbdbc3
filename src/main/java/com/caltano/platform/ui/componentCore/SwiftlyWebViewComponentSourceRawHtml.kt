package com.caltano.platform.ui.componentCore

public data class `SwiftlyWebViewComponentSource$RawHtml`(val data: String) : SwiftlyWebViewComponentSource() {
    /**
     * Prints the whole data string, so large HTML gives long output.
     */
    override fun toString(): String = "RawHtml(data=$data)"
}
