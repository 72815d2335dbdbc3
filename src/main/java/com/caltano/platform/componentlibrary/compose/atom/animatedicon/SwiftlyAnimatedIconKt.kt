/*
 * Draws one icon image from a view state, loading either a remote URL or a bundled semantic icon
 * resource through a Coil ImageLoader taken from Koin's global container. The state's source picks
 * the model handed to the async painter. Its shape and size pick a clip and a fixed square size,
 * added to the caller's modifier and followed by a surface background.
 */
@file:JvmName("SwiftlyAnimatedIconKt")

package com.caltano.platform.componentlibrary.compose.atom.animatedicon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.resID
import com.caltano.platform.componentlibrary.compose.util.createRequestWithCaching
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconShape
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconSize
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconSource
import com.caltano.platform.ui.componentCore.SwiftlyAnimatedIconViewState
import org.koin.core.context.GlobalContext

@Composable
public fun SwiftlyAnimatedIcon(state: SwiftlyAnimatedIconViewState, modifier: Modifier) {
    // Remembered so the Koin lookup runs only on first composition. Koin must already be started
    // with an ImageLoader registered, or this lookup throws.
    val loader = remember {
        GlobalContext.get().get<ImageLoader>()
    }

    // The model is either a request or a resource id; Coil accepts both, so one painter serves
    // both sources.
    val imageRequest = when (val iconSource = state.iconSource) {
        is SwiftlyAnimatedIconSource.Remote -> createRequestWithCaching(iconSource.urlString)
        is SwiftlyAnimatedIconSource.Semantic -> iconSource.semanticIcon.resID()
    }

    val painter = rememberAsyncImagePainter(
        model = imageRequest,
        imageLoader = loader,
        contentScale = ContentScale.Fit
    )

    // The clip comes before background, so the rectangular background is still cut to the rounded
    // or circular shape. An unspecified tint keeps the image's own colours.
    Icon(
        modifier = modifier
            .composed {
                // Inside composed because reading a composition local needs a composable context;
                // Default leaves the modifier unchanged.
                when (state.shape) {
                    SwiftlyAnimatedIconShape.Default -> this
                    SwiftlyAnimatedIconShape.RoundedCorners -> this.clip(LocalSwiftlyContentDefaults.current.roundedCornerStandard)
                    SwiftlyAnimatedIconShape.Circular -> this.clip(CircleShape)
                }
            }
            .size(
                when (state.size) {
                    // One value sets width and height alike, so Medium gives a 32 by 32 dp box.
                    SwiftlyAnimatedIconSize.XSmall -> 18.dp
                    SwiftlyAnimatedIconSize.Small -> 24.dp
                    SwiftlyAnimatedIconSize.Medium -> 32.dp
                    SwiftlyAnimatedIconSize.Large -> 40.dp
                    SwiftlyAnimatedIconSize.XLarge -> 48.dp
                }
            )
            .background(LocalComposeSwiftlyColor.current.layoutSurfaceLow, RectangleShape),
        tint = Color.Unspecified,
        painter = painter,
        contentDescription = null
    )
}
