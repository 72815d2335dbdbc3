/*
 * Holds the serializable state of a featured card: title, description, an image source with
 * horizontal alignment, an optional trailing icon, a click callback taking a String, and a
 * skeleton flag. The image property turns the source and flag into an image state when read.
 * Companion helpers build a placeholder card or a plain card.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.resources.images.SemanticImage
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyFeaturedCardViewState(
    override val id: String = "",
    val title: String,
    val description: String,
    val imageSource: SwiftlyImageSource,
    val imageAlignment: ImageHorizontalAlignment,
    val icon: SemanticIcon? = SemanticIcon.ArrowOut,
    val onClick: (String) -> Unit = { _ -> },
    val skeleton: Boolean = false,
) : ViewState {
    // Rebuilt on every read, so a copy with a new source or skeleton value changes the image too;
    // size and padding are fixed here.
    val image: SwiftlyImageViewState
        get() =
            SwiftlyImageViewState(
                source = imageSource,
                size = SwiftlyImageSize.Medium,
                padding = SwiftlyImagePadding.None,
                skeleton = skeleton,
            )

    companion object {
        // The no-op default of the String callbacks, as the decompiled callers name it.
        fun discardWrite(value: String) {}
        // Like discardWrite, ignores its argument, so a reference to it fits onClick's (String) ->
        // Unit type.
        fun fromText(value: String) {}
        fun fromValue(value: String) {}

        /**
         * A placeholder card: blank texts over a skeleton image, no icon, taps ignored.
         */
        fun skeleton(id: String = "") =
            SwiftlyFeaturedCardViewState(
                id = id,
                title = "_".repeat(20),
                description = "_".repeat(40),
                imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
                imageAlignment = ImageHorizontalAlignment.Left,
                icon = null,
                skeleton = true,
            )

        // Skeleton stays false, and a null trailingImage leaves no icon instead of the
        // constructor's ArrowOut default.
        fun simple(
            id: String,
            title: String,
            description: String,
            image: SwiftlyImageSource,
            onDidClick: (String) -> Unit,
            alignment: ImageHorizontalAlignment,
            trailingImage: SemanticIcon?,
        ) = SwiftlyFeaturedCardViewState(
            id = id,
            title = title,
            description = description,
            imageSource = image,
            imageAlignment = alignment,
            icon = trailingImage,
            onClick = onDidClick,
        )
    }
}
