/*
 * Serializable two-value enum: a Garnevio laid out across or down.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Garnevio layout direction.
 */
@Serializable
enum class SwiftlyGarnevioOrientationStyle {
    Horizontal, Vertical
}
