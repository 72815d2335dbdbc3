/*
 * Pairs a SemanticIcon with a SwiftlyIconOrientation for a button; both are required and have no
 * defaults.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyButtonIcon(
    val icon: SemanticIcon,
    val orientation: SwiftlyIconOrientation
)
