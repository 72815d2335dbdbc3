/*
 * Pairs each spacing step with a numeric size; the sizes rise with declaration order, from 4.0 to
 * 24.0.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Spacing steps, in dp.
 */
@Serializable
enum class SpacingStyle(val double: Double) {
    TinySpacing(4.0),
    SmallSpacing(8.0),
    MiddleSpacing(12.0),
    MediumSpacing(16.0),
    LargeSpacing(24.0),
}
