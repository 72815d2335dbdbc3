package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Inbox message look: new or read.
 */
@Serializable
enum class SwiftlyMessageStyle {
    New, Read
}
