/*
 * Two heights, serialized by name, with Tall at ordinal 0.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Button height.
 */
@Serializable
enum class SwiftlyButtonHeight {
    Tall, Short
}
