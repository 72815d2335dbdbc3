/*
 * Sample view states for previewing the featured card. They cover short and long titles, short and
 * long descriptions, both image alignments and a skeleton placeholder state, so layout, ellipsis
 * and loading appearance can be checked side by side.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyfeaturedcard

import com.caltano.platform.ui.componentCore.ImageHorizontalAlignment
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * The long title checks the one-line ellipsis, and the long description, with the image on the
 * right, checks the wrap up to four lines. The last entry comes from the skeleton() factory, not
 * from explicit arguments.
 */
internal val previewStates =
    listOf(
        SwiftlyFeaturedCardViewState(
            title = "short title",
            description = "short description",
            imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
            imageAlignment = ImageHorizontalAlignment.Left,
            skeleton = false,
        ),
        SwiftlyFeaturedCardViewState(
            title = "long title long title long",
            description = "short description",
            imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
            imageAlignment = ImageHorizontalAlignment.Left,
            skeleton = false,
        ),
        SwiftlyFeaturedCardViewState(
            title = "short title",
            description = "short description",
            imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
            imageAlignment = ImageHorizontalAlignment.Left,
            skeleton = false,
        ),
        SwiftlyFeaturedCardViewState(
            title = "short title",
            description = "long description long description long description long ",
            imageSource = SwiftlyImageSource.Remote(urlString = "https://picsum.photos/90"),
            imageAlignment = ImageHorizontalAlignment.Right,
            skeleton = false,
        ),
        SwiftlyFeaturedCardViewState.skeleton(),
    )
