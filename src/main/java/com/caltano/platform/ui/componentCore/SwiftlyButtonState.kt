package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * How a button is shown and whether it takes taps.
 */
@Serializable
enum class SwiftlyButtonState {
    Active, Inactive, Loading, Failed, Success
}
