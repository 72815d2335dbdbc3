package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage

/**
 * Fitted image samples. The two remote ones ask picsum.photos for the same width, 343, at
 * different heights (188 and 457), so both a short and a tall aspect get exercised.
 */
object FakeFittedImageViewState {
    val remoteShort =
        SwiftlyFittedImageViewState(
            label = "Remote Short",
            source =
                SwiftlyImageSource.Remote(
                    url = "https://picsum.photos/343/188",
                    type = SwiftlyImageSource.ImageType.Generic
                ),
            isSkeleton = false,
            navToDetails = {}
        )

    val remoteTall =
        SwiftlyFittedImageViewState(
            label = "Remote Tall",
            source =
                SwiftlyImageSource.Remote(
                    url = "https://picsum.photos/343/457",
                    type = SwiftlyImageSource.ImageType.Generic
                ),
            isSkeleton = false,
            navToDetails = {}
        )

    /**
     * Uses a bundled semantic image, so this sample needs no network.
     */
    val semantic =
        SwiftlyFittedImageViewState(
            label = "Semantic",
            source = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
            isSkeleton = false,
            navToDetails = {}
        )

    /**
     * Omits navToDetails, so the constructor default applies.
     */
    val skeleton =
        SwiftlyFittedImageViewState(
            label = "Skeleton",
            source = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
            isSkeleton = true
        )
}
