/*
 * Serializable, immutable render state for an image view that implements ViewState; only source
 * and size lack defaults, so every caller must pass both.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyImageViewState(
    override val id: String = "",
    val source: SwiftlyImageSource?,
    val size: SwiftlyImageSize,
    val padding: SwiftlyImagePadding = SwiftlyImagePadding.Small,
    val background: SwiftlyImageBackground = SwiftlyImageBackground.Lightbox,
    val skeleton: Boolean = false,
    val disabled: Boolean = false,
) : ViewState {
    /**
     * The factory passes null for source because that parameter has no default, and leaves id,
     * padding, background and disabled at their defaults.
     */
    companion object {
        /**
         * A placeholder of the given size, with no source.
         */
        fun skeleton(size: SwiftlyImageSize) = SwiftlyImageViewState(source = null, size = size, skeleton = true)
    }
}
