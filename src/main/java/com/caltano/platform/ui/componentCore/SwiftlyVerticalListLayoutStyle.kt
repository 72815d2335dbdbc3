/*
 * Serializable enum that picks a vertical list's layout: list or grid.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Vertical list layout.
 */
@Serializable
enum class SwiftlyVerticalListLayoutStyle {
    List, Grid
}
