/*
 * Builds fixed sample tile states for each pairing of a remote image or no image with an out-arrow
 * or none, plus a skeleton sample that uses placeholder text and a bundled product image. Every
 * sample except the skeleton uses the text "Text" and has skeleton set to false. Each id names the
 * case it covers.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticImage

object FakeTileViewState {
    /**
     * This is public, unlike the other three non-skeleton samples, so the image-with-arrow case is
     * the only one of the four that can be read from outside this object.
     */
    val imageArrow = SwiftlyTileViewState(
        id = "Image Arrow",
        text = "Text",
        imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/96", imageType = SwiftlyImageSource.ImageType.Generic),
        showOutArrow = true,
        skeleton = false,
    )

    private val imageNoArrow = SwiftlyTileViewState(
        id = "Image No Arrow",
        text = "Text",
        imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/96", imageType = SwiftlyImageSource.ImageType.Generic),
        showOutArrow = false,
        skeleton = false,
    )

    private val noImageArrow = SwiftlyTileViewState(
        id = "No Image Arrow",
        text = "Text",
        imageSource = null,
        showOutArrow = true,
        skeleton = false,
    )

    private val noImageNoArrow = SwiftlyTileViewState(
        id = "No Image No Arrow",
        text = "Text",
        imageSource = null,
        showOutArrow = false,
        skeleton = false,
    )

    /**
     * showOutArrow is left out here, so this sample relies on the constructor default.
     */
    val skeleton = SwiftlyTileViewState(
        id = "Skeleton",
        text = "Lorem ipsum",
        imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
        skeleton = true,
    )
}
