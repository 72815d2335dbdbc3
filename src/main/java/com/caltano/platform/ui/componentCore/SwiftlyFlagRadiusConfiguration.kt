package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Which corners of a flag are rounded, by the card it sits on.
 */
@Serializable
enum class SwiftlyFlagRadiusConfiguration {
    ProductCard, IxmeTor
}
