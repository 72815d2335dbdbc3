/*
 * Draws one image from a view state whose source is a remote URL, raw encoded bytes or a bundled
 * semantic image, and shows a shimmer placeholder while the skeleton flag is set or a remote load
 * is pending. A failed remote load and undecodable bytes both fall back to the product placeholder
 * image. Each drawn image, including the fallback, gets the same background, full width and
 * optional click handling from swiftlyImageStyle. The height argument affects only the
 * placeholder.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyfittedimage

import android.graphics.BitmapFactory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.caltano.platform.ui.componentCore.SwiftlyFittedImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Fallback for failed remote loads and undecodable raw bytes; FillWidth scales it to the width set
 * by the caller's styled modifier.
 */
@Composable
private fun ErrorImage(
    modifier: Modifier,
) {
    Image(
        painter = painter(SemanticImage.SwiftlyProductImage),
        contentDescription = SemanticImage.SwiftlyProductImage.name,
        modifier = modifier,
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * The caller's modifier is not applied here. With the Dp.Unspecified default, heightIn sets no
 * minimum, so this empty box gets no height from it.
 */
@Composable
private fun Skeleton(
    height: Dp,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .heightIn(min = height)
        .backgroundShimmer()

    Box(
        modifier = modifier,
    )
}

@Composable
@JvmName("SwiftlyFittedImage")
public fun SwiftlyFittedImage(
    state: SwiftlyFittedImageViewState,
    modifier: Modifier = Modifier,
    height: Dp = Dp.Unspecified,
) {
    // When skeleton is true, imageSource is not read at all.
    if (state.skeleton) {
        Skeleton(height)
    } else {
        when (val source = state.imageSource) {
            is SwiftlyImageSource.Remote -> {
                // The loading slot reuses the skeleton at the caller's height, so the placeholder
                // matches the one shown when the skeleton flag is set.
                SubcomposeAsyncImage(
                    model = createRequestWithCaching(source.urlString),
                    contentDescription = null,
                    modifier = modifier.swiftlyImageStyle(state),
                    loading = {
                        Skeleton(height)
                    },
                    error = {
                        ErrorImage(modifier.swiftlyImageStyle(state))
                    },
                    contentScale = ContentScale.Fit,
                )
            }

            is SwiftlyImageSource.Raw -> {
                // BitmapFactory returns null when the bytes are not a decodable image, which leads
                // to the fallback below.
                val bitmap = BitmapFactory.decodeByteArray(source.data, 0, source.data.size)

                if (bitmap == null) {
                    ErrorImage(modifier.swiftlyImageStyle(state))
                } else {
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = modifier.swiftlyImageStyle(state),
                        contentScale = ContentScale.FillWidth,
                    )
                }
            }

            is SwiftlyImageSource.Semantic -> {
                Image(
                    painter = painter(source.semanticImage),
                    contentDescription = source.semanticImage.name,
                    modifier = modifier.swiftlyImageStyle(state),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * composed is required because the click lambda is built with remember, which needs a composition.
 */
private fun Modifier.swiftlyImageStyle(state: SwiftlyFittedImageViewState): Modifier = composed {
    val onClick = state.onClick
    // Only the clickable step differs between the branches. The remembered lambda is rebuilt when
    // onClick or state changes, and each click passes state.id.
    val baseModifier = if (onClick != null) {
        background(state.background.toColor(), RectangleShape)
            .fillMaxWidth()
            .clickable(
                onClick = remember(onClick, state) {
                    { onClick(state.id) }
                },
            )
    } else {
        background(state.background.toColor(), RectangleShape)
            .fillMaxWidth()
    }
    baseModifier
}
