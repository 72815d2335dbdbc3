/*
 * Five sizes, declared smallest to largest and serialized by entry name.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Animated icon size.
 */
@Serializable
enum class SwiftlyAnimatedIconSize {
    XSmall, Small, Medium, Large, XLarge
}
