/*
 * Renders a full-width image from a view state, choosing what to draw from the state's skeleton
 * flag and its image source. A skeleton state shows only the shimmer placeholder. Otherwise the
 * image comes from one of three sources: a semantic image, a remote URL loaded through a cached
 * request, or raw bytes decoded into a bitmap. Each is drawn with FillWidth scaling and styled by
 * swiftlyImageStyle, so background and click handling come from the same state. ErrorImage takes
 * over when remote loading or byte decoding fails.
 */
@file:JvmName("SwiftlyFullWidthImageKt")

package com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.SubcomposeAsyncImage
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.componentlibrary.compose.util.backgroundShimmer
import com.caltano.platform.componentlibrary.compose.util.createRequestWithCaching
import com.caltano.platform.componentlibrary.compose.util.toColor
import com.caltano.platform.resources.images.SemanticImage
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Failure fallback that draws the product semantic image, named by that image for accessibility,
 * inside whatever styled modifier the caller passes.
 */
@Composable
private fun ErrorImage(modifier: Modifier) = Image(
    painter = SemanticImage.SwiftlyProductImage.painter(),
    contentDescription = SemanticImage.SwiftlyProductImage.name,
    modifier = modifier,
    contentScale = ContentScale.FillWidth,
)

@Composable
private fun Skeleton(height: Dp) {
    // Shimmering full-width placeholder with the given minimum height
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = height)
            .backgroundShimmer(),
    )
}

// Full-width background from the view state, clickable when the state has an onClick handler
private fun Modifier.swiftlyImageStyle(state: SwiftlyFullWidthImageViewState): Modifier = composed {
    // The click lambda passes state.id back, so one handler can tell items apart; with no onClick
    // only the background and full width apply and no click handling is added.
    state.onClick?.let { onClick ->
        background(color = state.background.toColor(), shape = RectangleShape)
            .fillMaxWidth()
            .clickable { onClick(state.id) }
    } ?: background(color = state.background.toColor(), shape = RectangleShape).fillMaxWidth()
}

@Composable
fun SwiftlyFullWidthImage(
    state: SwiftlyFullWidthImageViewState,
    modifier: Modifier = Modifier,
    height: Dp = Dp.Unspecified,
) {
    // The skeleton ignores the caller's modifier and the state's styling, so it has no background
    // colour and no click handling.
    if (state.skeleton) {
        // With the default Dp.Unspecified height, heightIn sets no minimum, so the placeholder is
        // sized only by its width.
        Skeleton(height = height)
    } else {
        // Semantic images use their name as content description, while remote and raw images pass
        // null; a remote load shows the skeleton while in flight and the styled ErrorImage if it
        // fails.
        when (val imageSource = state.imageSource) {
            is SwiftlyImageSource.Semantic -> Image(
                modifier = modifier.swiftlyImageStyle(state),
                painter = imageSource.semanticImage.painter(),
                contentDescription = imageSource.semanticImage.name,
                contentScale = ContentScale.FillWidth,
            )

            is SwiftlyImageSource.Remote -> SubcomposeAsyncImage(
                model = createRequestWithCaching(imageSource.urlString),
                contentDescription = null,
                modifier = modifier.swiftlyImageStyle(state),
                contentScale = ContentScale.FillWidth,
                loading = { Skeleton(height = height) },
                error = { ErrorImage(modifier = modifier.swiftlyImageStyle(state)) },
            )

            is SwiftlyImageSource.Raw -> {
                // decodeByteArray returns null when the bytes are not a decodable image, for
                // example empty data.
                val bitmap = BitmapFactory.decodeByteArray(
                    imageSource.data,
                    0,
                    imageSource.data.size,
                )
                // A null bitmap falls back to ErrorImage with the same styling, so an undecodable
                // payload still renders a full-width tile that keeps the state's click handling.
                if (bitmap == null) ErrorImage(modifier = modifier.swiftlyImageStyle(state)) else Image(
                    modifier = modifier.swiftlyImageStyle(state),
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}
