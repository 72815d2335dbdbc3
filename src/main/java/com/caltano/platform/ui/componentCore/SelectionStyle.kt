package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Single or multiple choice.
 */
@Serializable
enum class SelectionStyle {
    Single, Multiple
}
