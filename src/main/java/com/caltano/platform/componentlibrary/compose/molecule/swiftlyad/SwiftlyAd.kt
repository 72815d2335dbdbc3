/*
 * Draws an ad image whose source may be raw bytes, a remote URL or a bundled semantic image, and a
 * shimmering skeleton that holds the ad's slot. SwiftlyAd chooses a branch from state.image.
 * Remote and missing sources go through RemoteAsyncImage, which follows the Coil painter state. A
 * saved flag shared by the branches makes onImageLoaded fire once. Visibility reporting through
 * onAdViewed is attached only where the real ad image is on screen.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyad

import android.graphics.BitmapFactory

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.LocalSwiftlyStickyHeader
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.createRequestWithCaching
import com.caltano.platform.componentlibrary.compose.util.onVisibilityChanged
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.AdAspectRatio
import com.caltano.platform.ui.componentCore.SwiftlyAdViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.util.testTag.TestTag

/**
 * A caller may pass a bitmap that is already decoded, so Raw sources need no decoding. onViewed
 * receives the state id and the visibility flag from onVisibilityChanged.
 */
@Composable
public fun SwiftlyAd(
    state: SwiftlyAdViewState,
    modifier: Modifier,
    bitmap: ImageBitmap? = null,
    scale: ContentScale = ContentScale.Fit,
    onClick: (SwiftlyAdViewState) -> Unit = {},
    onImageLoaded: (SwiftlyAdViewState) -> Unit = {},
    onViewed: (propertyId: String, isAd: Boolean) -> Unit = { _, _ -> },
) {
    // The flag is saved across recomposition and configuration change. It is not keyed to state,
    // so a new state given to the same slot does not fire onImageLoaded again.
    var imageLoaded by rememberSaveable { mutableStateOf(false) }
    // This runs during composition in the Raw and Semantic branches and on Success. The guard
    // turns repeated calls into one report: the first call sets the flag and calls onImageLoaded,
    // and later recompositions do nothing.
    val onImageLoadedLambda = {
        if (!imageLoaded) {
            imageLoaded = true
            onImageLoaded(state)
        }
    }
    // A null image falls back to state.url as a remote source.
    when (val image = state.image) {
        is SwiftlyImageSource.Raw -> {
            // A bitmap passed in by the caller is used as is. Otherwise the raw bytes are decoded
            // again on each recomposition. Bytes that are no image render nothing, as a failed
            // remote image does.
            val rawBitmap = bitmap ?: BitmapFactory.decodeByteArray(image.data, 0, image.data.size)?.asImageBitmap()
                ?: return
            // aspectRatio sets the height from the width left after padding. If 328 dp remain and
            // the ratio is 2, the image is 164 dp tall before it is clipped.
            Image(
                modifier = modifier
                    .onAdViewed(state, onViewed)
                    .padding(horizontal = SwiftlySpacing.horizontalPadding)
                    .aspectRatio(ratio = state.aspectRatio.ratio)
                    .clip(shape = LocalSwiftlyContentDefaults.current.roundedCornerEditorial)
                    .clickable { onClick(state) },
                bitmap = rawBitmap,
                contentDescription = null,
                contentScale = scale,
            )
            // This is reached only when a bitmap exists, because the early return above leaves the
            // composable first.
            onImageLoadedLambda()
        }

        is SwiftlyImageSource.Remote -> {
            RemoteAsyncImage(
                modifier = modifier,
                state = state,
                scale = scale,
                onClick = onClick,
                onViewed = onViewed,
                url = image.urlString,
                onLoaded = onImageLoadedLambda,
            )
        }

        is SwiftlyImageSource.Semantic -> {
            // Semantic images are bundled, so they count as loaded at once.
            Image(
                modifier = modifier
                    .onAdViewed(state, onViewed)
                    .padding(horizontal = SwiftlySpacing.horizontalPadding)
                    .aspectRatio(ratio = state.aspectRatio.ratio)
                    .clip(shape = LocalSwiftlyContentDefaults.current.roundedCornerEditorial)
                    .clickable { onClick(state) },
                painter = image.semanticImage.painter(),
                contentDescription = null,
                contentScale = scale,
            )
            onImageLoadedLambda()
        }

        null -> {
            RemoteAsyncImage(
                modifier = modifier,
                state = state,
                scale = scale,
                onClick = onClick,
                onViewed = onViewed,
                url = state.url,
                onLoaded = onImageLoadedLambda,
            )
        }
    }
}

@Composable
public fun SwiftlyAdSkeleton(
    modifier: Modifier = Modifier,
) {
    // This takes no state, so the aspect ratio is fixed, and it carries the Skeleton test tag.
    Box(
        modifier = modifier
            .padding(horizontal = SwiftlySpacing.horizontalPadding)
            .fillMaxWidth()
            .aspectRatio(AdAspectRatio.TwoToOne.ratio)
            .clip(LocalSwiftlyContentDefaults.current.roundedCornerEditorial)
            .backgroundShimmer()
            .then(Modifier.testTag(TestTag.Skeleton)),
    )
}

@Composable
private fun RemoteAsyncImage(
    modifier: Modifier,
    state: SwiftlyAdViewState,
    scale: ContentScale,
    onClick: (SwiftlyAdViewState) -> Unit,
    onViewed: (String, Boolean) -> Unit,
    url: String,
    onLoaded: () -> Unit,
) {
    // The painter's state chooses the branch below, and each change of that state recomposes this
    // function.
    val imagePainter = rememberAsyncImagePainter(model = createRequestWithCaching(url))

    // Only Success gets click handling, visibility reporting and onLoaded. Empty and Loading show
    // placeholders without them, and Error draws nothing, so a failed ad never counts as loaded or
    // viewed.
    when (imagePainter.state) {
        AsyncImagePainter.State.Empty -> {
            Image(
                modifier = modifier
                    .padding(horizontal = SwiftlySpacing.horizontalPadding)
                    .aspectRatio(ratio = state.aspectRatio.ratio)
                    .clip(shape = LocalSwiftlyContentDefaults.current.roundedCornerEditorial)
                    .then(Modifier.testTag(TestTag.SwiftlyImageEmpty)),
                painter = SemanticImage.SwiftlyProductImage.painter(),
                contentDescription = null,
                contentScale = scale,
            )
        }

        is AsyncImagePainter.State.Error -> Unit

        is AsyncImagePainter.State.Loading -> {
            // The loading painter sits over a shimmer while the request runs, so the slot keeps
            // its size.
            Image(
                modifier = modifier
                    .padding(horizontal = SwiftlySpacing.horizontalPadding)
                    .aspectRatio(ratio = state.aspectRatio.ratio)
                    .clip(shape = LocalSwiftlyContentDefaults.current.roundedCornerEditorial)
                    .backgroundShimmer()
                    .then(Modifier.testTag(TestTag.SwiftlyImageLoading)),
                painter = imagePainter,
                contentDescription = null,
                contentScale = scale,
            )
        }

        is AsyncImagePainter.State.Success -> {
            Image(
                modifier = modifier
                    .onAdViewed(state, onViewed)
                    .padding(horizontal = SwiftlySpacing.horizontalPadding)
                    .aspectRatio(ratio = state.aspectRatio.ratio)
                    .clip(shape = LocalSwiftlyContentDefaults.current.roundedCornerEditorial)
                    .clickable { onClick(state) },
                painter = imagePainter,
                contentDescription = null,
                contentScale = scale,
            )
            // This is called on every composition in Success, and the guard in SwiftlyAd keeps the
            // report to one.
            onLoaded()
        }
    }
}

// Reports visibility changes of the ad, taking the sticky header into account.
private fun Modifier.onAdViewed(
    state: SwiftlyAdViewState,
    onViewed: (String, Boolean) -> Unit,
): Modifier = composed {
    // composed lets the sticky header height be read from a CompositionLocal where the element
    // sits in the tree.
    val minimumVisibilityPercentage = state.minimumVisibilityPercentage
    val stickyHeaderHeight = LocalSwiftlyStickyHeader.current.sizeInPx
    // Each visibility change calls onViewed with the state's id and the new visibility flag,
    // judged against the threshold and the height hidden under the sticky header.
    onVisibilityChanged(
        minimumVisibilityPercentage = minimumVisibilityPercentage,
        stickyHeaderHeight = stickyHeaderHeight,
    ) { isVisible ->
        onViewed(state.id, isVisible)
    }
}
