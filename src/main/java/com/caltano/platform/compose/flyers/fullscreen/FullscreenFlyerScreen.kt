/*
 * Renders one full-screen flyer page from a view state. While data is initialized or loading it
 * shows only a centred spinner. Otherwise it stacks whichever of an error empty state, a zoomable
 * image and a page indicator are non-null in one Box, so the view state decides what appears.
 * PageIndicator is a BoxScope extension so it can pin itself to the bottom centre of that same
 * Box.
 */
package com.caltano.platform.compose.flyers.fullscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlypageindicator.SwiftlyPageIndicator
import com.caltano.platform.componentlibrary.compose.organism.swiftlyzoomableimage.SwiftlyZoomableImage
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyPageIndicatorViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
public fun FullscreenFlyerScreen(viewState: FullscreenFlyerViewState) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this Box all the Column's remaining height, so its content fills the
        // screen.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Initialized is treated like Loading, so the spinner shows before the first load
            // starts; every other load state falls to the else branch.
            if (viewState.commonViewState.dataLoadState is LoadState.Loading ||
                viewState.commonViewState.dataLoadState is LoadState.Initialized) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).testTag(TestTag.CircularProgressIndicator),
                    color = LocalComposeSwiftlyColor.current.accentsPrimary,
                )
            } else {
                // These three blocks are independent: error and image can both render if both are
                // set, and later children draw on top, so the indicator overlays the image.
                viewState.errorViewState?.let {
                    SwiftlyEmptyState(
                        modifier = Modifier.align(Alignment.Center),
                        state = it,
                    )
                }
                viewState.imageViewState?.let {
                    SwiftlyZoomableImage(
                        state = it,
                    )
                }
                viewState.pageIndicatorViewState?.let {
                    PageIndicator(
                        state = it,
                    )
                }
            }
        }
    }
}

/**
 * The BoxScope receiver is what makes align(Alignment.BottomCenter) available; bottom padding
 * keeps the indicator off the screen edge.
 */
@Composable
private fun BoxScope.PageIndicator(state: SwiftlyPageIndicatorViewState) {
    Box(
        modifier = Modifier
            .padding(bottom = SwiftlySpacing.bottomPadding)
            .wrapContentWidth()
            .align(Alignment.BottomCenter)
    ) {
        SwiftlyPageIndicator(
            state = state,
        )
    }
}
