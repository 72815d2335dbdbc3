package com.caltano.platform.ui.componentCore

/**
 * Why a web view page failed to load, with the platform's error code and description.
 */
data class SwiftlyWebViewError(
    val code: Int,
    val description: String?,
)
