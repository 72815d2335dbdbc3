package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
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
    // Computed on each access with no backing field, so it stays out of equals, copy and
    // serialization and always follows imageSource and skeleton.
    val image: SwiftlyImageViewState
        get() =
            SwiftlyImageViewState(
                source = imageSource,
                size = SwiftlyImageSize.Medium,
                padding = SwiftlyImagePadding.None,
                skeleton = skeleton,
            )
}
