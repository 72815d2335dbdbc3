/*
 * Serializable view state pairing an id with an animated icon's source, size and shape.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Every property type must also be serializable; a shape missing from decoded input falls back to
 * Default.
 */
@Serializable
data class SwiftlyAnimatedIconViewState(
    override val id: String,
    val iconSource: SwiftlyAnimatedIconSource,
    val size: SwiftlyAnimatedIconSize,
    val shape: SwiftlyAnimatedIconShape = SwiftlyAnimatedIconShape.Default,
) : ViewState
