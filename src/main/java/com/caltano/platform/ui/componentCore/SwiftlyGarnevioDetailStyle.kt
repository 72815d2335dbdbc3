package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * What the detail line of a Garnevio tells.
 */
@Serializable
enum class SwiftlyGarnevioDetailStyle {
    Info, Expiry
}
