/*
 * Holds the full-width image samples as composable lambdas stored in object properties. Each item
 * builds a SwiftlyFullWidthImageViewState from an id and an image source, draws it with
 * SwiftlyFullWidthImage, and follows it with a Spacer of SwiftlySpacing.itemSpacing. screenContent
 * puts the four items into a LazyColumn in a fixed order, and that order is the order shown on
 * screen. No state is shared between items; the two remote samples just pass the same URL.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImage
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

internal object ComposableSingletonsSwiftlyFullWidthImageSampleScreen {

    /**
     * Loads the image from a remote URL. The trailing Spacer is what separates this item from the
     * next one, because the LazyColumn sets no spacing of its own.
     */
    val remoteImageItem: @Composable (LazyItemScope.() -> Unit) = {
        SwiftlyFullWidthImage(
            SwiftlyFullWidthImageViewState(
                id = "1",
                imageSource = SwiftlyImageSource.Remote("https://img.dev.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png"),
            ),
        )

        Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
    }

    /**
     * Uses the same remote image as remoteImageItem, but inside a Box padded by itemSpacing, so the image
     * is inset on all sides.
     */
    val paddedRemoteImageItem: @Composable (LazyItemScope.() -> Unit) = {
        Box(Modifier.padding(SwiftlySpacing.itemSpacing)) {
            // The Spacer sits outside the Box, so the gap below this image is the Box's bottom
            // padding plus the Spacer, which comes to 2 × itemSpacing.
            SwiftlyFullWidthImage(
                SwiftlyFullWidthImageViewState(
                    id = "2",
                    imageSource = SwiftlyImageSource.Remote("https://img.dev.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png"),
                ),
            )
        }

        Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
    }

    /**
     * The Semantic source names a SemanticImage value instead of a URL. No height is passed, so
     * SwiftlyFullWidthImage uses its own default height.
     */
    val semanticImageItem: @Composable (LazyItemScope.() -> Unit) = {
        SwiftlyFullWidthImage(
            SwiftlyFullWidthImageViewState(
                id = "3",
                imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
            ),
        )

        Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
    }

    /**
     * Uses an empty id, and is the only sample that passes a height (ImageWidth).
     */
    val sizedImageItem: @Composable (LazyItemScope.() -> Unit) = {
        SwiftlyFullWidthImage(
            SwiftlyFullWidthImageViewState(
                id = "",
                imageSource = SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage),
            ),
            height = SwiftlyFullWidthImageSampleScreenKt.ImageWidth.dp
        )

        Spacer(Modifier.height(SwiftlySpacing.itemSpacing))
    }

    /**
     * No contentPadding or verticalArrangement is set, so the vertical gaps come only from each
     * item's Spacer.
     */
    val screenContent: @Composable (() -> Unit) = {
        LazyColumn(
            modifier = Modifier.fillMaxSize()
        ) {
            // item is called without a key, so the LazyColumn identifies rows by position. The
            // view-state ids (including the empty one) play no part in that.
            item(content = remoteImageItem)
            item(content = paddedRemoteImageItem)
            item(content = semanticImageItem)
            item(content = sizedImageItem)
        }
    }
}
