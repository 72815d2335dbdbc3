/*
 * Previews the fixed-size image carousel on a sample screen, with two cases stacked in a lazy
 * column: a two-page carousel and a ten-page one. Both cases repeat the same remote image. Each
 * case is a lazy item holding a subtitle and a carousel driven by its own pager state. The pager's
 * page count comes from the size of that case's image list, and the carousel's view state reads
 * its index from the pager's current page. The index-update and tap callbacks are remembered
 * no-ops, so the pager state alone moves the pages and taps do nothing.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfixedsizeimagecarousel.SwiftlyFixedSizeImageCarousel
import com.caltano.platform.ui.componentCore.SwiftlyFixedSizeImageCarouselViewState
import com.caltano.platform.ui.componentCore.SwiftlyFittedImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Top-level, so this single image state is reused for every page of both carousels.
 */
private val remoteImage = SwiftlyFittedImageViewState(
    imageSource = SwiftlyImageSource.Remote(
        urlString = "https://images.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png",
        imageType = SwiftlyImageSource.ImageType.ImageEngine,
    ),
)

@Composable
internal fun SwiftlyFixedSizeImageCarouselSampleScreen() {
    // Two entries, so the first carousel has two pages.
    val imagesForCarouselSizingTestCase = listOf(remoteImage, remoteImage)

    // Ten references to the same image give the second carousel ten pages.
    val carouselWithMoreImagesTestCase = listOf(
        remoteImage,
        remoteImage,
        remoteImage,
        remoteImage,
        remoteImage,
        remoteImage,
        remoteImage,
        remoteImage,
        remoteImage,
        remoteImage,
    )

    SampleScreen(component = Component.SwiftlyFixedSizeImageCarousel) {
        // The content lambda is remembered, keyed on both lists; listOf lists compare by contents,
        // so the lists rebuilt on each recomposition count as equal keys and the same lambda is
        // reused.
        LazyColumn(
            content = remember(imagesForCarouselSizingTestCase, carouselWithMoreImagesTestCase) {
                {
                    // First case: a title followed by the two-page carousel.
                    item {
                        SwiftlyText(
                            text = "Two pages",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(SwiftlySpacing.titlePadding),
                            style = SwiftlyTextStyle(
                                typography = SwiftlyTypography.SubtitleBold,
                                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                            ),
                            textAlign = TextAlign.Start,
                        )
                        // The pager calls pageCount as a lambda; remembering it on the list
                        // re-creates it only when the list changes, and here it returns 2.
                        val pagerState = rememberPagerState(
                            pageCount = remember(imagesForCarouselSizingTestCase) {
                                { imagesForCarouselSizingTestCase.size }
                            },
                        )
                        // The index mirrors pagerState.currentPage, so a swipe updates the pager,
                        // the item recomposes and the view state gets the new index; swiping to
                        // the second page gives index 1.
                        SwiftlyFixedSizeImageCarousel(
                            state = SwiftlyFixedSizeImageCarouselViewState(
                                images = imagesForCarouselSizingTestCase,
                                index = pagerState.currentPage,
                                indexUpdate = remember {
                                    {}
                                },
                                tapAction = remember {
                                    {}
                                },
                            ),
                            pagerState = pagerState,
                        )
                    }
                    // Second case: the same layout as the first, but with ten pages.
                    item {
                        SwiftlyText(
                            text = "Ten pages",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(SwiftlySpacing.titlePadding),
                            style = SwiftlyTextStyle(
                                typography = SwiftlyTypography.SubtitleBold,
                                color = LocalComposeSwiftlyColor.current.layoutOnSurface,
                            ),
                            textAlign = TextAlign.Start,
                        )
                        // Each item has its own pager state, so the two carousels keep separate
                        // current pages; this count is 10.
                        val pagerState = rememberPagerState(
                            pageCount = remember(carouselWithMoreImagesTestCase) {
                                { carouselWithMoreImagesTestCase.size }
                            },
                        )
                        // Uses the same no-op callbacks as the first case; the index here runs
                        // from 0 to 9.
                        SwiftlyFixedSizeImageCarousel(
                            state = SwiftlyFixedSizeImageCarouselViewState(
                                images = carouselWithMoreImagesTestCase,
                                index = pagerState.currentPage,
                                indexUpdate = remember {
                                    {}
                                },
                                tapAction = remember {
                                    {}
                                },
                            ),
                            pagerState = pagerState,
                        )
                    }
                }
            },
        )
    }
}
