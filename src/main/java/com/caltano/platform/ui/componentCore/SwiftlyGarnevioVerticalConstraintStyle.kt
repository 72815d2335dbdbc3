package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Whether a Garnevio hugs its content or fills the height.
 */
@Serializable
enum class SwiftlyGarnevioVerticalConstraintStyle {
    Hug, Fill
}
