package com.caltano.platform.ui.componentCore

public data class `SwiftlyWebViewComponentError$Unknown`(val message: String?) : SwiftlyWebViewComponentError() {
    /**
     * Prints the short name, e.g. "Unknown(message=null)" when message is null.
     */
    override fun toString(): String = "Unknown(message=$message)"
}
