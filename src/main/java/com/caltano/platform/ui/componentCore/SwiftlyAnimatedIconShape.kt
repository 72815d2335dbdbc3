package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Shape behind an animated icon.
 */
@Serializable
enum class SwiftlyAnimatedIconShape {
    Default, Circular, RoundedCorners
}
