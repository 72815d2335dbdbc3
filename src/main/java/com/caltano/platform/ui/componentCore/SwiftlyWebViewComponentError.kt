package com.caltano.platform.ui.componentCore

/**
 * Why a web view component failed to load.
 */
sealed class SwiftlyWebViewComponentError {
    data object Network : SwiftlyWebViewComponentError()

    data class Unknown(val message: String?) : SwiftlyWebViewComponentError() {
        /**
         * Prints the short name, e.g. "Unknown(message=null)" when message is null.
         */
        override fun toString(): String = "Unknown(message=$message)"
    }
}
