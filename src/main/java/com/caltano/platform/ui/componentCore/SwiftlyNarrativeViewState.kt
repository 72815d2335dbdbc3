/*
 * Describes a narrative block of title and description text with an optional image; the image's
 * view state is derived from the image source and reuses the block's id and skeleton flag.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyNarrativeViewState(
    override val id: String = "",
    private val image: SwiftlyImageSource?,
    val titleText: String,
    val descriptionText: String,
    val skeleton: Boolean = false,
):ViewState {
    /**
     * Initialized in the constructor, so copy() rebuilds it; null whenever image is null.
     */
    val imageState:SwiftlyImageViewState? =
        image?.let{
            SwiftlyImageViewState(
                id = id,
                source = it,
                size = SwiftlyImageSize.XSmall,
                padding = SwiftlyImagePadding.Small,
                background = SwiftlyImageBackground.Clear,
                skeleton = skeleton,
            )
        }

    companion object {
        /**
         * Placeholder texts drawn as skeletons, with no image.
         */
        fun skeleton(id: String = "") = SwiftlyNarrativeViewState(
            id = id,
            image = null,
            titleText = "_".repeat(20),
            descriptionText = "_".repeat(40),
            skeleton = true,
        )
    }
}
