package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Whether a progress is still running or complete.
 */
@Serializable
enum class SwiftlyStatusIdentifierViewState {
    Active, Complete
}
