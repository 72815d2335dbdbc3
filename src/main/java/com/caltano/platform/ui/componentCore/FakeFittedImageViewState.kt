/*
 * Builds fixed fitted-image states: two remote images fetched by URL, one SemanticImage source and
 * a skeleton. The three loaded samples all pass skeleton = false and a no-op onClick, so they
 * differ only in their id and image source.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage

object FakeFittedImageViewState {
    val remoteShort =
        SwiftlyFittedImageViewState(
            id = "Remote Short",
            imageSource =
                SwiftlyImageSource.Remote(
                    urlString = "https://picsum.photos/343/188",
                    imageType = SwiftlyImageSource.ImageType.Generic
                ),
            skeleton = false,
            onClick = {}
        )

    /**
     * Same as remoteShort except for its id and the second number in the URL path.
     */
    val remoteTall =
        SwiftlyFittedImageViewState(
            id = "Remote Tall",
            imageSource =
                SwiftlyImageSource.Remote(
                    urlString = "https://picsum.photos/343/457",
                    imageType = SwiftlyImageSource.ImageType.Generic
                ),
            skeleton = false,
            onClick = {}
        )

    /**
     * Uses a SemanticImage value rather than a URL string; the skeleton sample below reuses this
     * same source.
     */
    val semantic =
        SwiftlyFittedImageViewState(
            id = "Semantic",
            imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
            skeleton = false,
            onClick = {}
        )

    /**
     * Omits onClick, so the constructor default applies.
     */
    val skeleton =
        SwiftlyFittedImageViewState(
            id = "Skeleton",
            imageSource = SwiftlyImageSource.Semantic(semanticImage = SemanticImage.SwiftlyProductImage),
            skeleton = true
        )
}
