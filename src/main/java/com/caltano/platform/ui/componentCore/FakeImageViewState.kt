/*
 * Lists image view states for the sizes FourXSmall, ThreeXSmall, XSmall, Medium, Large, XLarge and
 * TwoXLarge, plus raw, semantic and skeleton cases. The samples come in pairs. The NoPadding
 * member uses SwiftlyImagePadding.None with a Clear background, and the Padding member uses Small
 * padding with a Lightbox background, so padding and background change together. Remote samples
 * load from a URL whose final path number rises with each size step. Raw and semantic sources come
 * from FakeImageSource, so changing those shared values changes both members of each pair.
 */
package com.caltano.platform.ui.componentCore

object FakeImageViewState {

    /**
     * Uses the raw source at Medium size. FakeImageSource.raw is shared with rawPadding.
     */
    val rawNoPadding = SwiftlyImageViewState(
        id = "Raw No Padding",
        source = FakeImageSource.raw,
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    /**
     * In this object, the Lightbox background appears only together with Small padding.
     */
    val rawPadding = SwiftlyImageViewState(
        id = "Raw Padding",
        source = FakeImageSource.raw,
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * This is the smallest size here. Both FourXSmall samples use the same URL, so only padding
     * and background separate them.
     */
    val remoteFourXSmallNoPadding = SwiftlyImageViewState(
        id = "Remote FourXSmall No Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/48",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.FourXSmall,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    /**
     * Has the same source and size as the sample above; only the id, padding and background
     * change. The remaining remote pairs follow this layout.
     */
    val remoteFourXSmallPadding = SwiftlyImageViewState(
        id = "Remote FourXSmall Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/48",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.FourXSmall,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    val remoteThreeXSmallNoPadding = SwiftlyImageViewState(
        id = "Remote ThreeXSmall No Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/64",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.ThreeXSmall,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteThreeXSmallPadding = SwiftlyImageViewState(
        id = "Remote ThreeXSmall Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/64",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.ThreeXSmall,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * Ids spell out the size and padding in words. The compiler does not check these strings, so
     * renaming a SwiftlyImageSize case should be matched in the ids by hand.
     */
    val remoteXSmallNoPadding = SwiftlyImageViewState(
        id = "Remote XSmall No Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/96",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.XSmall,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteXSmallPadding = SwiftlyImageViewState(
        id = "Remote XSmall Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/96",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.XSmall,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * Medium is also the size of the raw, semantic and skeleton samples, so this pair allows a
     * remote source to be compared with them at one size.
     */
    val remoteMediumNoPadding = SwiftlyImageViewState(
        id = "Remote Medium No Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/144",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteMediumPadding = SwiftlyImageViewState(
        id = "Remote Medium Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/144",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    val remoteLargeNoPadding = SwiftlyImageViewState(
        id = "Remote Large No Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/160",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.Large,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    /**
     * Passes skeleton = false explicitly, as does every sample in this object except skeleton.
     */
    val remoteLargePadding = SwiftlyImageViewState(
        id = "Remote Large Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/160",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.Large,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    val remoteXLargeNoPadding = SwiftlyImageViewState(
        id = "Remote XLarge No Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/256",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.XLarge,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteXLargePadding = SwiftlyImageViewState(
        id = "Remote XLarge Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/256",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.XLarge,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * This is the largest size in this object, and its URL has the highest path number of the
     * remote samples.
     */
    val remoteTwoXLargeNoPadding = SwiftlyImageViewState(
        id = "Remote TwoXLarge No Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/375",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.TwoXLarge,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    /**
     * This is the last remote sample. To add a size, copy a pair like this one and change the id,
     * URL and size together, so the id keeps matching the size and padding.
     */
    val remoteTwoXLargePadding = SwiftlyImageViewState(
        id = "Remote TwoXLarge Padding",
        source = SwiftlyImageSource.Remote(
            urlString = "https://picsum.photos/375",
            imageType = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.TwoXLarge,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * Uses the semantic source at Medium, with the same size and pairing as the raw samples, so
     * raw and semantic sources can be compared side by side.
     */
    val semanticNoPadding = SwiftlyImageViewState(
        id = "Semantic No Padding",
        source = FakeImageSource.semantic,
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val semanticPadding = SwiftlyImageViewState(
        id = "Semantic Padding",
        source = FakeImageSource.semantic,
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * Passes source = null and omits background, so the constructor default background applies. It
     * is the only sample with skeleton = true.
     */
    val skeleton = SwiftlyImageViewState(
        id = "Skeleton",
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.None,
        source = null,
        skeleton = true
    )
}
