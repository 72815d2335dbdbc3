/*
 * Three button states, serialized by name; None comes first, at ordinal 0.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Add-to-list button state.
 */
@Serializable
enum class SwiftlyAddToListButtonStyle {
    None, Add, Added
}
