/*
 * A serializable set of the border widths that component styles can pick.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Border widths, thinnest first.
 */
@Serializable
enum class BorderWidthStyle {
    None, ThinBorder, StandardBorder, ThickBorder
}
