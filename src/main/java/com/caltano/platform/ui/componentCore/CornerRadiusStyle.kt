/*
 * Each corner radius style carries its size as a Double, and None is 0.0.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Corner radii, in dp.
 */
@Serializable
enum class CornerRadiusStyle(val double: Double) {
    None(0.0),
    MiniRadius(4.0),
    StandardRadius(8.0),
    EditorialRadius(16.0),
}
