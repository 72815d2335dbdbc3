package com.caltano.platform.componentlibrary.compose.molecule.swiftlyadcarousel

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.testTag
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyad.SwiftlyAd
import com.caltano.platform.componentlibrary.compose.util.preloadImage
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.util.testTag.toStringForIndex
import kotlinx.coroutines.delay

@Composable
public fun SwiftlyAdCarousel(
    state: SwiftlyAdPlacementViewState.Multiple,
    modifier: Modifier = Modifier,
    bitmapsById: Map<String, ImageBitmap?>,
    enableAutoScroll: Boolean = true,
    pagerState: PagerState = rememberPagerState(pageCount = { state.ads.size }),
) {
    // Key of the auto-scroll effect: each increment restarts it, which makes the 3000 ms advance
    // repeat as a loop.
    val advanceCount = remember { mutableIntStateOf(0) }
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    val userHasInteracted = remember { mutableStateOf(false) }
    val shouldAutoScroll = remember { mutableStateOf(true) }

    if (state.shouldPrecacheImages) {
        // Keyed on Unit, so the preload runs once when this enters composition, not on each state
        // change.
        LaunchedEffect(Unit) {
            state.ads.forEach { adState ->
                preloadImage(adState.url)
            }
        }
    }

    // Ids of ads whose impression was already recorded, kept across recreation
    val recordedAdIds = rememberSaveable { mutableListOf<String>() }

    if (enableAutoScroll) {
        // This LaunchedEffect is responsible for advancing the Ad shown by one page every 3000 ms
        LaunchedEffect(advanceCount.intValue, shouldAutoScroll.value) {
            // If the user has interacted then skip the auto page scroll
            if (!shouldAutoScroll.value) {
                return@LaunchedEffect
            }
            delay(3000)
            pagerState.animateScrollToPage(
                (pagerState.currentPage + 1).let { if (it >= pagerState.pageCount) 0 else it }
            )
            // Bumped only after the scroll finishes, so the next delay starts from the end of the
            // animation.
            advanceCount.intValue += 1
        }

        // This LaunchedEffect is responsible for tracking that the user has interacted with the ad
        // This will stop auto scrolling temporarily
        LaunchedEffect(isDragged) {
            // Only the start of a drag acts here; the end of a drag leaves resuming to the 8 s
            // countdown.
            if (isDragged) {
                userHasInteracted.value = true
                // Changing this key cancels the auto-scroll effect, including its pending 3000 ms
                // delay, so a drag stops the next page turn at once.
                shouldAutoScroll.value = false
            }
        }

        // After the user interacts with the ad, after a cooling off period
        // of 8 seconds start auto scrolling the ad again if the user has
        // not interacted with an ad again
        LaunchedEffect(userHasInteracted.value, isDragged) {
            // If the user has not interacted, don't count down the delay
            if (!userHasInteracted.value) {
                return@LaunchedEffect
            }
            delay(8_000)
            // Flipping this key restarts the auto-scroll effect, resuming the 3000 ms loop.
            shouldAutoScroll.value = true
            // Resetting to false means the next drag flips the key back to true and starts a fresh
            // 8 s countdown.
            userHasInteracted.value = false
        }
    }

    Column(
        modifier = modifier.then(Modifier.testTag(TestTag.SwiftlyAdCarousel)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.testTag(TestTag.HorizontalPager),
            pageSpacing = SwiftlySpacing.pageSpacing,
        ) { page ->
            key(page) {
                val adState = state.ads[page]
                val adId = adState.id
                // Null when no bitmap is stored under this id.
                val adBitmap = bitmapsById[adId]

                SwiftlyAd(
                    state = adState,
                    modifier = Modifier.testTag(TestTag.SwiftlyAdImageCollection.toStringForIndex(page)),
                    bitmap = adBitmap,
                    onClick = remember(state) {
                        { ad -> state.onClick(ad.id, ad.url, AdActionType.NavigateUrl, AdType.Native) }
                    },
                    onImageLoaded = remember(recordedAdIds, state) {
                        { ad ->
                            if (ad.id !in recordedAdIds) {
                                // Each ad id is reported once, even when a page recomposes or the
                                // screen is recreated.
                                recordedAdIds.add(ad.id)
                                state.onImpressionEvent(ad.id, null, null)
                            }
                        }
                    },
                    onViewed = remember(pagerState, page, state) {
                        { adId, isVisible ->
                            // Only the page in front reports; the others are off screen.
                            if (pagerState.currentPage == page) {
                                state.onViewEvent(adId, isVisible)
                            }
                        }
                    }
                )
            }
        }
        SwiftlyAdCarouselPageIndicator(
            pageCount = state.ads.size,
            pagerState = pagerState
        )
    }
}
