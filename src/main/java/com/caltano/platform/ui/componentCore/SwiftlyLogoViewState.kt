/*
 * Serializable view state that pairs a logo type with an id, which defaults to blank.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyLogoViewState(
    override val id: String = "",
    val logoType: SwiftlyLogoType,
) : ViewState
