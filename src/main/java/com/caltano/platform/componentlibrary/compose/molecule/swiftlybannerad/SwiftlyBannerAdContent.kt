/*
 * Hosts an already-built BannerAdView inside a pinnable container through AndroidView. The view's
 * activityOnDestroy is handed to the container as its dispose action, so once shown this
 * composable releases the view. The factory and dispose callback are remembered per view, and
 * update does nothing, so recompositions never push anything into the view.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlybannerad

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.viewinterop.AndroidView

import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlypinnablecontainer.SwiftlyPinnableContainer
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.util.testTag.TestTag

@Composable
internal fun SwiftlyBannerAdContent(modifier: Modifier, bannerAdView: BannerAdView) {
    // A bound reference remembered per view, so the container receives the same callback instance
    // across recompositions.
    val onDispose = remember(bannerAdView) {
        bannerAdView::activityOnDestroy
    }
    SwiftlyPinnableContainer(onDispose = onDispose) {
        // The factory returns the existing view rather than creating one. Padding comes before
        // clip, so the rounded clip applies to the padded inner area.
        AndroidView(
            factory = remember(bannerAdView) {
                { _: Context ->
                    bannerAdView
                }
            },
            modifier = modifier.testTag(TestTag.SwiftlyAdImage)
                .fillMaxWidth()
                .padding(horizontal = SwiftlySpacing.horizontalPadding)
                .clip(LocalSwiftlyContentDefaults.current.roundedCornerEditorial),
            update = remember {
                { _: BannerAdView -> }
            },
        )
    }
}
