/*
 * Draws one pip per page for a pager, highlighting the pager's current page.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyadcarousel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlypips.SwiftlyPips
import com.caltano.platform.ui.componentCore.SwiftlyPipsViewState

/** One dot per ad of a carousel, the one on screen highlighted. */
@Composable
fun SwiftlyAdCarouselPageIndicator(pageCount: Int, pagerState: PagerState, modifier: Modifier = Modifier) {
    // Reading currentPage here recomposes this when the pager's current page changes; 8 dp of
    // vertical padding goes after the caller's modifier.
    SwiftlyPips(
        SwiftlyPipsViewState(pageCount = pageCount, currentPageIndex = pagerState.currentPage),
        modifier.padding(vertical = SwiftlySpacing.c),
    )
}
