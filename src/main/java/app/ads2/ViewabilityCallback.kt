/*
 * Reports to the placement whether one pager page's ad is viewable, requiring both the caller's
 * impressionVisible flag and the pager sitting near pageIndex. Once adState.isViewed is true,
 * calls send nothing.
 */
package app.ads2

import androidx.compose.foundation.pager.PagerState
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyAdViewState

class ViewabilityCallback(
    private val adState: SwiftlyAdViewState,
    private val pagerState: PagerState,
    private val pageIndex: Int,
    private val placementState: SwiftlyAdPlacementViewState.Multiple,
) : (String, Boolean) -> Unit {
    override fun invoke(
        id: String,
        impressionVisible: Boolean,
    ) {
        if (adState.isViewed) return

        val viewPercentage = pagerState.currentPage - pageIndex + pagerState.currentPageOffsetFraction
        val minViewPercentage = adState.minimumVisibilityPercentage
        // Example: currentPage 3, pageIndex 2 and offset -0.6 give 0.4, which a minimum of 0.5
        // accepts as viewable.
        val isViewable = viewPercentage >= -minViewPercentage && viewPercentage <= minViewPercentage
        placementState.onViewEvent(id, impressionVisible && isViewable)
    }
}
