package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Background behind an image.
 */
@Serializable
enum class SwiftlyImageBackground {
    Clear, Lightbox
}
