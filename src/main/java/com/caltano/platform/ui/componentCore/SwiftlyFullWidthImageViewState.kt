/*
 * Holds the display state for a full-width image as a serializable ViewState, with defaults for
 * the id, the Lightbox background, the skeleton flag and a missing click callback.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyFullWidthImageViewState(
    override val id: String = "",
    val imageSource: SwiftlyImageSource,
    val background: SwiftlyImageBackground = SwiftlyImageBackground.Lightbox,
    val skeleton: Boolean = false,
    val onClick: ((id: String) -> Unit)? = null,
) : ViewState
