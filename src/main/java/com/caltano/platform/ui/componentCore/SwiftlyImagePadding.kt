package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Padding around an image.
 */
@Serializable
enum class SwiftlyImagePadding {
    None, Small
}
