package com.caltano.platform.ui.componentCore

/**
 * Image samples come in pairs for each size: None padding on a Clear background, and Small padding
 * on a Lightbox background. The picsum.photos path with one number requests a square of that side.
 * The side grows with size: 48, 64, 96, 144, 160, 256, 375.
 */
object FakeImageViewState {

    /**
     * Medium size, matching the 144 px remote Medium samples, so raw and remote sources can be
     * compared at one size.
     */
    val rawNoPadding = SwiftlyImageViewState(
        label = "Raw No Padding",
        source = FakeImageSource.raw,
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    /**
     * Small padding is always paired with the Lightbox background in this file.
     */
    val rawPadding = SwiftlyImageViewState(
        label = "Raw Padding",
        source = FakeImageSource.raw,
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * FourXSmall is the smallest size shown, backed by a 48 px square.
     */
    val remoteFourXSmallNoPadding = SwiftlyImageViewState(
        label = "Remote FourXSmall No Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/48",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.FourXSmall,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteFourXSmallPadding = SwiftlyImageViewState(
        label = "Remote FourXSmall Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/48",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.FourXSmall,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    val remoteThreeXSmallNoPadding = SwiftlyImageViewState(
        label = "Remote ThreeXSmall No Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/64",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.ThreeXSmall,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteThreeXSmallPadding = SwiftlyImageViewState(
        label = "Remote ThreeXSmall Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/64",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.ThreeXSmall,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    val remoteXSmallNoPadding = SwiftlyImageViewState(
        label = "Remote XSmall No Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/96",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.XSmall,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteXSmallPadding = SwiftlyImageViewState(
        label = "Remote XSmall Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/96",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.XSmall,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * Medium uses 144 px. The raw and semantic samples below also use Medium.
     */
    val remoteMediumNoPadding = SwiftlyImageViewState(
        label = "Remote Medium No Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/144",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteMediumPadding = SwiftlyImageViewState(
        label = "Remote Medium Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/144",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    val remoteLargeNoPadding = SwiftlyImageViewState(
        label = "Remote Large No Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/160",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.Large,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteLargePadding = SwiftlyImageViewState(
        label = "Remote Large Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/160",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.Large,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    val remoteXLargeNoPadding = SwiftlyImageViewState(
        label = "Remote XLarge No Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/256",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.XLarge,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteXLargePadding = SwiftlyImageViewState(
        label = "Remote XLarge Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/256",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.XLarge,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * TwoXLarge is the largest size shown, backed by a 375 px square.
     */
    val remoteTwoXLargeNoPadding = SwiftlyImageViewState(
        label = "Remote TwoXLarge No Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/375",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.TwoXLarge,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val remoteTwoXLargePadding = SwiftlyImageViewState(
        label = "Remote TwoXLarge Padding",
        source = SwiftlyImageSource.Remote(
            url = "https://picsum.photos/375",
            type = SwiftlyImageSource.ImageType.Generic
        ),
        size = SwiftlyImageSize.TwoXLarge,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * Semantic source at Medium size, in the same None/Clear and Small/Lightbox pair as the other
     * sources.
     */
    val semanticNoPadding = SwiftlyImageViewState(
        label = "Semantic No Padding",
        source = FakeImageSource.semantic,
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.None,
        background = SwiftlyImageBackground.Clear,
        skeleton = false
    )

    val semanticPadding = SwiftlyImageViewState(
        label = "Semantic Padding",
        source = FakeImageSource.semantic,
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.Small,
        background = SwiftlyImageBackground.Lightbox,
        skeleton = false
    )

    /**
     * The only sample with a null source. It passes no background, so the constructor default
     * applies.
     */
    val skeleton = SwiftlyImageViewState(
        label = "Skeleton",
        size = SwiftlyImageSize.Medium,
        padding = SwiftlyImagePadding.None,
        source = null,
        skeleton = true
    )
}
