package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage

object FakeTileViewState {
    /**
     * This sample has an image and an arrow. The three private variants cover the other image and
     * showArrow combinations.
     */
    val imageArrow = SwiftlyTileViewState(
        title = "Image Arrow",
        body = "Text",
        image = SwiftlyImageSource.Remote(url = "https://picsum.photos/96", type = SwiftlyImageSource.ImageType.Generic),
        showArrow = true,
        isSkeleton = false,
    )

    private val imageNoArrow = SwiftlyTileViewState(
        title = "Image No Arrow",
        body = "Text",
        image = SwiftlyImageSource.Remote(url = "https://picsum.photos/96", type = SwiftlyImageSource.ImageType.Generic),
        showArrow = false,
        isSkeleton = false,
    )

    private val noImageArrow = SwiftlyTileViewState(
        title = "No Image Arrow",
        body = "Text",
        image = null,
        showArrow = true,
        isSkeleton = false,
    )

    private val noImageNoArrow = SwiftlyTileViewState(
        title = "No Image No Arrow",
        body = "Text",
        image = null,
        showArrow = false,
        isSkeleton = false,
    )

    /**
     * showArrow is left out here, so this sample relies on the constructor default.
     */
    val skeleton = SwiftlyTileViewState(
        title = "Skeleton",
        body = "Lorem ipsum",
        image = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        isSkeleton = true,
    )
}
