/*
 * Five button looks, serialized by name, with Skeleton last at ordinal 4.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Button look.
 */
@Serializable
enum class SwiftlyButtonStyle {
    Primary, Secondary, Tertiary, Clip, Skeleton
}
