/*
 * Holds the serializable view state of a deal card: an optional image source, three texts, an
 * optional flag and a skeleton switch. An extra-large, unpadded image state is built from these at
 * construction, using the same id and skeleton setting.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Since image is computed in the body, copy() rebuilds it from the copied source and skeleton
 * values.
 */
@Serializable
data class SwiftlyDealCardCoreViewState(
    override val id: String = "",
    val imageSource: SwiftlyImageSource?,
    val titleText: String,
    val labelText: String,
    val subtitleText: String,
    val flag: SwiftlyFlagViewState?,
    val skeleton: Boolean = false
) : ViewState {
    // Derived from the constructor values; serialized but not part of equals/hashCode/copy
    val image: SwiftlyImageViewState = SwiftlyImageViewState(
        id = id,
        source = imageSource,
        size = SwiftlyImageSize.XLarge,
        padding = SwiftlyImagePadding.None,
        skeleton = skeleton
    )

    /**
     * skeleton() fills title, label and subtitle with 20, 10 and 30 underscores, and its null
     * source with skeleton true yields a skeleton image.
     */
    companion object {
        /**
         * Placeholder texts and a skeleton image, with no flag.
         */
        fun skeleton(id: String = "") = SwiftlyDealCardCoreViewState(
            id = id,
            imageSource = null,
            titleText = "_".repeat(20),
            labelText = "_".repeat(10),
            subtitleText = "_".repeat(30),
            flag = null,
            skeleton = true,
        )
    }
}
