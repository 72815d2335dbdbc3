/*
 * Shows a horizontally swipeable carousel with one page per entry in the view state's image list,
 * and pips below that mark the current page. The pager state drives both the pips and an effect
 * that reports each page change back through the state's indexUpdate callback. Tapping an image
 * sends that image's id to the state's tapAction.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyfixedsizeimagecarousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfittedimage.SwiftlyFittedImage
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.SwiftlyPips
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyFixedSizeImageCarouselViewState
import com.caltano.platform.ui.componentCore.SwiftlyPipsViewState
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.util.testTag.toStringForIndex

@Composable
fun SwiftlyFixedSizeImageCarousel(
    state: SwiftlyFixedSizeImageCarouselViewState,
    modifier: Modifier = Modifier,
    pagerState: PagerState = rememberPagerState(pageCount = { state.images.size }),
) {
    // Lets the long-running collector below call the newest state's indexUpdate without restarting
    // the effect when a new state arrives.
    val currentState by rememberUpdatedState(state)
    // Keyed only on pagerState, so the effect restarts only if a different pager state is passed
    // in.
    LaunchedEffect(pagerState) {
        snapshotFlow {
            // Emits only when the current page changes
            pagerState.currentPage
        }.collect {
            // snapshotFlow also emits the starting value when collection begins, so indexUpdate
            // first receives the initial page, for example 0.
            currentState.indexUpdate(it)
        }
    }

    Column(
        modifier = modifier
            .then(Modifier.testTag(TestTag.SwiftlyImageCarousel)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Page count comes from the lambda given to rememberPagerState, so callers who pass their
        // own pagerState must keep it matched to state.images.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.testTag(TestTag.HorizontalPager),
            pageSpacing = SwiftlySpacing.pagerSpacing,
            beyondViewportPageCount = 3,
        ) { page ->
            key(page) {
                // Pages run from 0 to pageCount minus 1, so each page indexes the image list
                // directly.
                state.images[page].let { imageState ->
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The test tag carries the page index, so each image can be found on its
                        // own.
                        SwiftlyFittedImage(
                            state = imageState,
                            modifier = Modifier
                                .clickable(
                                    onClick = { state.tapAction(imageState.id) },
                                )
                                .testTag(toStringForIndex(TestTag.SwiftlyImageCollection, page)),
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(SwiftlySpacing.pipsSpacing))

        // Reading currentPage here makes the pips recompose whenever the page changes.
        SwiftlyPips(
            SwiftlyPipsViewState(
                pageCount = state.images.size,
                currentPageIndex = pagerState.currentPage,
            ),
        )
    }
}
