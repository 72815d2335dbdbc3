/*
 * Draws an image described by a view state: a shimmer skeleton while the state is marked as
 * loading, otherwise a bundled semantic image, a remote URL fetched through Coil, or raw bytes
 * decoded in place. A shared placeholder is drawn when there is no source, the remote load fails
 * or the bytes cannot be decoded. Every drawn image passes through swiftlyImageStyle, which takes
 * its box size from SwiftlyImageSize.value and adds background, padding, rounded corners and
 * fading. For ImageEngine sources the same dp size also sets the pixel width requested from the
 * server.
 */
package com.caltano.platform.componentlibrary.compose.atom.image

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.createRequestWithCaching
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.toColor
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyImagePadding
import com.caltano.platform.ui.componentCore.SwiftlyImageSize
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyImage(
    state: SwiftlyImageViewState,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
) {
    // The skeleton flag wins over any source, and the early return keeps the source from being
    // drawn or fetched.
    if (state.skeleton) {
        ImageSkeleton(
            modifier = modifier,
            size = state.size
        )
        return
    }
    when (val source = state.source) {
        is SwiftlyImageSource.Semantic -> {
            Image(
                painter = painter(source.semanticImage),
                contentDescription = null,
                modifier = modifier.swiftlyImageStyle(state).then(Modifier.testTag(TestTag.SwiftlyImage)),
                contentScale = scale
            )
        }
        is SwiftlyImageSource.Remote -> {
            // Generic URLs are used unchanged; only ImageEngine URLs get a width parameter.
            val url = when(source.imageType) {
                SwiftlyImageSource.ImageType.Generic -> source.urlString
                SwiftlyImageSource.ImageType.ImageEngine -> {
                    // The width is in pixels: dp size × multiplier × density, truncated to a whole
                    // number. Size96 with multiplier 2 on a 2.75 density screen gives
                    // 192 × 2.75 = 528.
                    val size = state.size.value * source.sizeMultiplier
                    // Density is read from the composition, so the requested width follows the
                    // density of the screen the image is drawn on.
                    val pixelMultiplier = LocalDensity.current.density
                    val url = source.urlString // Grab the url and try to convert it to a URI.
                    // appendQueryParameter encodes the value, so the slash in "/w_528" is sent as
                    // "%2F".
                    val parsed = try { Uri.parse(url) } catch(_: Exception) { null }
                    // If they fail we return the original URL, otherwise we build the image engine url.
                    parsed?.buildUpon()?.appendQueryParameter("imgeng", "/w_${(size * pixelMultiplier).toInt()}")?.build()?.toString() ?: url
                }
            }

            // The loading slot takes the caller's modifier without swiftlyImageStyle, so the
            // skeleton has the right size but no background, padding, corners or fading.
            SubcomposeAsyncImage(
                model = createRequestWithCaching(url),
                contentDescription = null,
                modifier = modifier.swiftlyImageStyle(state).then(Modifier.testTag(TestTag.SwiftlyImage)),
                loading = {
                    ImageSkeleton(
                        modifier = modifier.testTag(TestTag.SwiftlyImageLoading),
                        size = state.size,
                    )
                },
                error = {
                    ErrorImage(modifier, scale, state)
                },
                contentScale = scale,
            )
        }

        is SwiftlyImageSource.Raw -> {
            // Decode the image bytes using BitmapFactory
            val bitmap = BitmapFactory.decodeByteArray(source.data, 0, source.data.size)
                ?: return ErrorImage(modifier, scale, state)

            // Reaching this point means decoding worked; a null from decodeByteArray has already
            // returned the placeholder above.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = modifier.swiftlyImageStyle(state).then(Modifier.testTag(TestTag.SwiftlyImage)),
                contentScale = scale
            )
        }
        // A state with no source gets the same placeholder as a failed load.
        null -> {
            ErrorImage(modifier, scale, state)
        }
    }
}

@Composable
private fun ImageSkeleton(
    modifier: Modifier,
    size: SwiftlyImageSize,
) {
    // Only the size enum sets the box, so a skeleton matches the size of the image that will
    // replace it.
    Box(
        modifier = modifier
            .size(size.value.dp)
            .backgroundShimmer()
            .then(Modifier.testTag(TestTag.Skeleton))
    )
}

@Composable
private fun ErrorImage(
    modifier: Modifier,
    scale: ContentScale,
    state: SwiftlyImageViewState,
) {
    // The error tag lets tests tell this placeholder apart from a loaded image, which is tagged
    // SwiftlyImage.
    Image(
        // Shown when there is no source or when loading the image fails.
        painter = painter(SemanticImage.SwiftlyProductImage),
        contentDescription = null,
        modifier = modifier.swiftlyImageStyle(state).testTag(TestTag.SwiftlyImageError),
        contentScale = scale
    )
}

/**
 * Sizes are in dp and serve as both the square layout size and the base of the ImageEngine width.
 */
val SwiftlyImageSize.value: Float
    get() = when (this) {
        SwiftlyImageSize.FourXSmall -> 48f
        SwiftlyImageSize.ThreeXSmall -> 64f
        SwiftlyImageSize.XSmall -> 96f
        SwiftlyImageSize.Medium -> 144f
        SwiftlyImageSize.Large -> 160f
        SwiftlyImageSize.XLarge -> 256f
        // The largest has no fixed size of its own and is drawn as 375 dp.
        SwiftlyImageSize.TwoXLarge -> 375f
    }

@Composable
private fun Modifier.swiftlyImageStyle(state: SwiftlyImageViewState): Modifier {
    // Order matters: the size comes first so the background fills the whole box, the padding then
    // insets the content, and the clip rounds only the inset image. Because the alpha comes after
    // the background, it fades the image but not the background.
    return this
        .size(state.size.value.dp)
        .background(state.background.toColor(), RectangleShape)
        .padding(
            when (state.padding) {
                // SwiftlyImagePadding has two cases here, and the Small inset is the same spacing
                // used for the corner radius.
                SwiftlyImagePadding.None -> 0.dp
                SwiftlyImagePadding.Small -> SwiftlySpacing.small
            }
        )
        .clip(RoundedCornerShape(SwiftlySpacing.small))
        // A disabled image (an expired or redeemed coupon's) is drawn faded.
        .alpha(if (state.disabled) 0.5f else 1f)
}
