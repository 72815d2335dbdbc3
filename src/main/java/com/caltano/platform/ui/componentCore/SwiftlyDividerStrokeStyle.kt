/*
 * Two line styles, solid or dashed, serialized by entry name.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Divider line style.
 */
@Serializable
enum class SwiftlyDividerStrokeStyle {
    Solid, Dash
}
