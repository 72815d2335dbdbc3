/*
 * Shows banner ads in a horizontal pager, with one page per ad. Each page asks
 * privivanMultipleBannerAd.show(page) for an id and an Android view, and embeds that view. When
 * autoScroll is set, three effects share pagerState and three remembered states. One effect
 * advances a page every 3 s, dragging pauses it, and a timer re-enables it 8 s later. The
 * container releases the ad source when it is disposed.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlybanneradcarousel

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlypinnablecontainer.SwiftlyPinnableContainer
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadcarousel.SwiftlyAdCarouselPageIndicator
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.util.testTag.toStringForIndex
import com.caltano.platform.privivan.DefaultPrivivanMultipleBannerAd
import com.caltano.platform.privivan.model.MultipleBannerAd
import kotlinx.coroutines.delay

@Suppress("StateFlowValueCalledInComposition")
@Composable
public fun SwiftlyBannerAdCarouselContent(
    modifier: Modifier,
    autoScroll: Boolean,
    multipleBannerAd: MultipleBannerAd,
    privivanMultipleBannerAd: DefaultPrivivanMultipleBannerAd,
) {
    val pagerState = rememberPagerState(pageCount = { multipleBannerAd.adsCount })
    // Keys the auto-scroll effect, so each increment cancels and relaunches it, which schedules
    // the next 3 s step.
    val pageChangeTriggerCount = remember { mutableIntStateOf(0) }
    val isDragged = pagerState.interactionSource.collectIsDraggedAsState()
    val userInteracted = remember { mutableStateOf(false) }
    val autoScrollEnabled = remember { mutableStateOf(true) }
    // With zero ads, no effects are launched and the pager stays static.
    if (autoScroll && multipleBannerAd.adsCount > 0) {
        // Advances one page every 3 s, wrapping back to the first page
        LaunchedEffect(key1 = pageChangeTriggerCount.intValue, key2 = autoScrollEnabled.value) {
            // When paused, the effect exits; it relaunches when autoScrollEnabled turns true,
            // because that value is its second key.
            if (autoScrollEnabled.value.not()) return@LaunchedEffect
            delay(3000)

            // Example: with 3 ads and currentPage 2, the pager scrolls back to page 0 and the
            // counter increments.
            if (pagerState.currentPage >= multipleBannerAd.adsCount - 1) {
                pagerState.animateScrollToPage(0)
                // With a single ad the counter is set to 0. Once it is already 0 the key no longer
                // changes, so the effect is not relaunched and scrolling stops.
                pageChangeTriggerCount.intValue =
                    if (multipleBannerAd.adsCount > 1) pageChangeTriggerCount.intValue + 1 else 0
            } else {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                pageChangeTriggerCount.intValue += 1
            }
        }

        // Dragging pauses auto-scroll
        LaunchedEffect(isDragged.value) {
            // Only drag starts pause scrolling; the end of a drag leaves the pause and its timer
            // in place.
            if (isDragged.value) {
                // Flipping this to true launches the 8 s resume effect below.
                userInteracted.value = true
                autoScrollEnabled.value = false
            }
        }

        // Auto-scroll resumes 8 s after the user interacted
        LaunchedEffect(userInteracted.value) {
            // A further drag during the wait leaves userInteracted true, so the key does not
            // change and the 8 s is counted from the first drag.
            if (userInteracted.value) {
                delay(8000)
                // Changing this key relaunches the auto-scroll effect, which restarts the 3 s
                // cycle from the current page.
                autoScrollEnabled.value = true
                // Resetting this allows a later drag to start a new timer.
                userInteracted.value = false
            }
        }
    }
    SwiftlyPinnableContainer(
        content = {
            Column(
                modifier = modifier.then(Modifier.testTag(TestTag.SwiftlyAdCarousel)),
            ) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.testTag(TestTag.HorizontalPager),
                    pageSpacing = SwiftlySpacing.horizontalSpacing,
                ) { page ->
                    val processedResult = privivanMultipleBannerAd.show(page)
                    // A null result renders an empty page. key(adId) ties the AndroidView to the
                    // ad id, so a different id gets a new view from the factory.
                    processedResult?.let { (adId, bannerAdView) ->
                        key(adId, block = {
                            AndroidView(
                                factory = { bannerAdView },
                                modifier = Modifier
                                    .testTag(TestTag.SwiftlyAdImageCollection.toStringForIndex(page))
                                    .fillMaxWidth()
                                    .padding(horizontal = SwiftlySpacing.horizontalSpacing)
                                    .clip(LocalSwiftlyContentDefaults.current.roundedCornerEditorial),
                            )
                        })
                    }
                }
                val pageCount = multipleBannerAd.adsCount
                // The indicator is hidden when there are zero ads or one ad.
                if (pageCount > 1) {
                    SwiftlyAdCarouselPageIndicator(
                        pageCount = pageCount,
                        pagerState,
                    )
                }
            }
        },
        onDispose = privivanMultipleBannerAd::release,
    )
}
