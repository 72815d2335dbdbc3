/*
 * Serializable enum that picks a select control's look: radio or checkbox.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Select control look.
 */
@Serializable
enum class SwiftlySelectStyle {
    Radio, Checkbox
}
