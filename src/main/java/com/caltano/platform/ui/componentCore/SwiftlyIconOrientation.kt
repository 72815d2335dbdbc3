package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Where an icon stands next to its text.
 */
@Serializable
enum class SwiftlyIconOrientation {
    None, Leading, Trailing
}
