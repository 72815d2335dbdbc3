package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon

/**
 * What a web view shows instead of its page when loading failed: a message and an icon.
 */
data class SwiftlyWebViewComponentErrorViewState(
    val message: String,
    val icon: SemanticIcon,
)
