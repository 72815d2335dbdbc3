package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Spacing steps, named by size.
 */
@Serializable
enum class SemanticSpacing {
    Zero, Tiny, Small, Medium
}
