/*
 * Has a single size value, which kotlinx.serialization writes by its name, Standard.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Map pin size.
 */
@Serializable
enum class MapPinSize {
    Standard
}
