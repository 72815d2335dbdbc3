package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Swipe direction of a row action.
 */
@Serializable
enum class SwiftlySwipeActionDirection {
    Left, Right
}
