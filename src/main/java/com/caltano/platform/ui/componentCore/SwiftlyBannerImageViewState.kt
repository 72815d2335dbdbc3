/*
 * Holds what a banner image needs to render: its source, a fallback image, background, size ratio,
 * click callback, a skeleton flag and a corner-rounding flag.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage

data class SwiftlyBannerImageViewState(
    override val id: String = "",
    val imageSource: SwiftlyImageSource,
    val fallbackImage: SemanticImage = SemanticImage.SwiftlyProductImage,
    val background: SwiftlyImageBackground = SwiftlyImageBackground.Lightbox,
    val sizeRatio: BannerImageSizeRatio,
    val onClick: (String) -> Unit = {},
    val skeleton: Boolean = false,
    val withRoundedCorners: Boolean,
) : ViewState
