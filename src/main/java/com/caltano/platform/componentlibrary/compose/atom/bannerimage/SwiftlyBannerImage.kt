/*
 * Renders a banner image at a fixed aspect ratio taken from the view state. While the state is a
 * skeleton it shows a shimmering placeholder. Otherwise it draws one of three sources: a bundled
 * semantic image, a remote URL loaded through a cached Coil request, or raw encoded bytes decoded
 * in place. Loaded images share the clip, background and click handling of swiftlyImageStyle, and
 * a failed remote load shows the state's fallback image.
 */
package com.caltano.platform.componentlibrary.compose.atom.bannerimage

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.createRequestWithCaching
import com.caltano.platform.componentlibrary.compose.util.toColor
import com.caltano.platform.ui.componentCore.BannerImageSizeRatio
import com.caltano.platform.ui.componentCore.SwiftlyBannerImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

@Composable
fun SwiftlyBannerImage(
    state: SwiftlyBannerImageViewState,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
) {
    // aspectRatio is width divided by height, so TwoToOne gives 2f and a 300 dp wide banner
    // becomes 150 dp tall, while OneToTwo gives 0.5f, twice as tall as wide; used as a value, this
    // when must cover every BannerImageSizeRatio case.
    val ratio = when (state.sizeRatio) {
        BannerImageSizeRatio.OneToOne -> 1f
        BannerImageSizeRatio.TwoToOne -> 2f
        BannerImageSizeRatio.ThreeToOne -> 3f
        BannerImageSizeRatio.OneToTwo -> 0.5f
    }

    // The skeleton branch ignores imageSource entirely and clips before the shimmer so the shimmer
    // follows the rounded corners.
    if (state.skeleton) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clipIf(state.withRoundedCorners)
                .aspectRatio(ratio)
                .backgroundShimmer()
        )

    } else {
        when (val source = state.imageSource) {
            is SwiftlyImageSource.Semantic -> {
                Image(
                    painter = painter(source.semanticImage),
                    contentDescription = source.semanticImage.name,
                    modifier = modifier
                        .aspectRatio(ratio)
                        .swiftlyImageStyle(state),
                    contentScale = scale)
            }

            is SwiftlyImageSource.Remote -> {
                // Coil shows the loading slot until the request settles, then either the image or
                // the error slot.
                SubcomposeAsyncImage(
                    model = createRequestWithCaching(source.urlString),
                    contentDescription = null,
                    modifier = modifier
                        .aspectRatio(ratio)
                        .swiftlyImageStyle(state),
                    contentScale = scale,
                    loading = {
                        Box(Modifier
                            .background(LocalComposeSwiftlyColor.current.accentsInactiveSurface)
                            .clipIf(state.withRoundedCorners)
                            .aspectRatio(ratio)
                            .backgroundShimmer()
                        )
                    },
                    error = {
                        ErrorImage(state, scale)
                    })
            }

            is SwiftlyImageSource.Raw -> {
                // decodeByteArray returns null for bytes it cannot decode, and the early return
                // then leaves this composable emitting nothing rather than the fallback image.
                val bitmap = BitmapFactory.decodeByteArray(source.data, 0, source.data.size) ?: return
                val imageBitmap = bitmap.asImageBitmap()
                Image(
                    bitmap = imageBitmap,
                    contentDescription = null,
                    modifier = modifier
                        .aspectRatio(ratio)
                        .swiftlyImageStyle(state),
                    contentScale = scale,
                )
            }
        }
    }
}

/**
 * Receives no modifier or ratio from the caller, so the fallback takes its size from its painter.
 */
@Composable
private fun ErrorImage(
    state: SwiftlyBannerImageViewState,
    scale: ContentScale,
) {
    Image(
        painter = painter(state.fallbackImage),
        contentDescription = state.fallbackImage.name,
        contentScale = scale
    )
}

// Optional rounded clip, themed background and click handling shared by every image source.
private fun Modifier.swiftlyImageStyle(state: SwiftlyBannerImageViewState): Modifier = composed {
    // Clipping first gives the background fill the rounded shape; the click passes the state's own
    // id to onClick.
    clipIf(state.withRoundedCorners)
        .background(state.background.toColor())
        .clickable { state.onClick(state.id) }
}

/**
 * composed is needed because the corner shape is read from a CompositionLocal at composition time;
 * when clip is false the modifier is returned unchanged.
 */
private fun Modifier.clipIf(clip: Boolean): Modifier = composed {
    if (clip) this.clip(LocalSwiftlyContentDefaults.current.roundedCornerEditorial) else this
}
