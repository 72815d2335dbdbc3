/*
 * Two directions, serialized by entry name, with Horizontal at ordinal 0.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Divider direction.
 */
@Serializable
enum class SwiftlyDividerOrientation {
    Horizontal, Vertical
}
