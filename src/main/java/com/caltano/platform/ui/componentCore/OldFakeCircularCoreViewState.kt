/*
 * Holds three fixed OldSwiftlyCircularCoreViewState samples with raw texts and remote images: two
 * fully filled and one flagged as a skeleton, created once when the object is first accessed.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText

object OldFakeCircularCoreViewState {
    /**
     * All three samples share this Generic image type, so changing it changes every state.
     */
    private val type = SwiftlyImageSource.ImageType.Generic

    val shortImageState = OldSwiftlyCircularCoreViewState(
        id = "Short Image",
        imageSource = SwiftlyImageSource.Remote("https://picsum.photos/343/188", type),
        descriptionText = SemanticText.Raw("Here is where the product name along with it's description will be when it is taken from the flyer"),
        priceText = SemanticText.Raw("$9.99"),
        caveatText = SemanticText.Raw("Warning this product is known to cause dilations in time and space that may be disconcerting to some users."),
        isSkeleton = false
    )

    /**
     * Same texts and skeleton flag as shortImageState; only the id and image URL differ.
     */
    val tallImageState = OldSwiftlyCircularCoreViewState(
        id = "Tall Image",
        imageSource = SwiftlyImageSource.Remote("https://picsum.photos/343/457", type),
        descriptionText = SemanticText.Raw("Here is where the product name along with it's description will be when it is taken from the flyer"),
        priceText = SemanticText.Raw("$9.99"),
        caveatText = SemanticText.Raw("Warning this product is known to cause dilations in time and space that may be disconcerting to some users."),
        isSkeleton = false
    )

    /**
     * The text fields hold W repeated 24, 8 and 24 times instead of real copy, paired with
     * isSkeleton set to true.
     */
    val skeletonState = OldSwiftlyCircularCoreViewState(
        id = "Skeleton",
        imageSource = SwiftlyImageSource.Remote("https://picsum.photos/375", type),
        descriptionText = SemanticText.Raw("W".repeat(24)),
        priceText = SemanticText.Raw("W".repeat(8)),
        caveatText = SemanticText.Raw("W".repeat(24)),
        isSkeleton = true
    )

}
