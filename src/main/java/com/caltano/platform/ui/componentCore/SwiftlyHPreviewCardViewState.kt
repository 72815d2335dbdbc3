/*
 * Holds the serializable state of a preview card: its texts, an optional flag and an image source.
 * At construction it builds a fixed extra-small image state that reuses the card's id and skeleton
 * setting.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlyHPreviewCardViewState(
    override val id: String,
    public val imageSource: SwiftlyImageSource,
    public val titleText: String,
    public val labelText: String,
    public val subtitleText: String,
    public val flag: SwiftlyFlagViewState?,
    val skeleton: Boolean = false,
) : ViewState {

    // Derived from the constructor values; serialized, but not part of equals/hashCode/copy.
    public val image: SwiftlyImageViewState = SwiftlyImageViewState(
        id = id,
        source = imageSource,
        size = SwiftlyImageSize.XSmall,
        padding = SwiftlyImagePadding.Small,
        skeleton = skeleton
    )

    public companion object {
        // Builds a placeholder card with blank texts and no flag. Because skeleton is true, the
        // derived image is also built in skeleton mode.
        public fun skeleton(): SwiftlyHPreviewCardViewState = SwiftlyHPreviewCardViewState(
            id = "",
            imageSource = SwiftlyImageSource.Remote(""),
            titleText = "",
            labelText = "",
            subtitleText = "",
            flag = null,
            skeleton = true
        )
    }
}
