/*
 * Renders a list section: a headline, an optional ad, and a horizontally scrolling row of cards
 * chosen by the variant of the list state. Each card variant passes its items, a matching skeleton
 * state and a card composable to HorizontalListContent, which draws the headline, then the ad,
 * then the row. The Empty variant has no row and shows the headline followed by an ad or a button.
 * While isSkeleton is true, the ad is hidden, scrolling is turned off and every item slot draws
 * the same skeleton state.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTile
import com.caltano.platform.componentlibrary.compose.organism.swiftlychallengecard.SwiftlyChallengeCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfeaturedcard.SwiftlyFeaturedCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrewardcard.SwiftlyRewardCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvcouponcard.SwiftlyVCouponCard
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCard
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardStyle
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState
import com.caltano.platform.ui.componentCore.ViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Dispatches on the list variant. Each card branch differs only in which item list it reads, which
 * skeleton it supplies and which card composable the trailing lambda calls for each element.
 */
@Suppress("LongMethod")
@Composable
public fun SwiftlyHorizontalList(
    state: SwiftlyHorizontalListViewState,
    modifier: Modifier = Modifier,
) {
    // HorizontalListContent emits the headline, ad and row without a container of its own, so this
    // Column stacks them vertically.
    Column(modifier = modifier) {
        when (state) {
            is SwiftlyHorizontalListViewState.Tiles -> {
                HorizontalListContent(
                    adPlacementViewState = state.adPlacementViewState,
                    skeletonState = SwiftlyTileViewState.skeleton(),
                    headlineViewState = state.headlineViewState,
                    items = state.tileViewStates,
                    isSkeleton = state.isSkeleton,
                ) { swiftlyTileState ->
                    SwiftlyTile(state = swiftlyTileState)
                }
            }
            is SwiftlyHorizontalListViewState.Products -> {
                HorizontalListContent(
                    adPlacementViewState = state.adPlacementViewState,
                    skeletonState = SwiftlyVProductCardViewState.Skeleton(),
                    headlineViewState = state.headlineViewState,
                    items = state.productViewStates,
                    isSkeleton = state.isSkeleton,
                ) { swiftlyVProductCardViewState ->
                    SwiftlyVProductCard(state = swiftlyVProductCardViewState)
                }
            }
            is SwiftlyHorizontalListViewState.Coupons -> {
                // The coupon placeholder always uses the BUTTON style, whatever style the real
                // coupon items have.
                HorizontalListContent(
                    adPlacementViewState = state.adPlacementViewState,
                    skeletonState = SwiftlyVCouponCardViewState.Skeleton(
                        style = SwiftlyVCouponCardStyle.BUTTON,
                    ),
                    headlineViewState = state.headlineViewState,
                    items = state.couponViewStates,
                    isSkeleton = state.isSkeleton,
                ) { swiftlyVCouponCardViewState ->
                    SwiftlyVCouponCard(state = swiftlyVCouponCardViewState)
                }
            }
            is SwiftlyHorizontalListViewState.Featured -> {
                HorizontalListContent(
                    headlineViewState = state.headlineViewState,
                    items = state.featuredViewStates,
                    skeletonState = SwiftlyFeaturedCardViewState.skeleton(),
                    adPlacementViewState = state.adPlacementViewState,
                    isSkeleton = state.isSkeleton,
                ) { swiftlyFeaturedCardViewState ->
                    SwiftlyFeaturedCard(state = swiftlyFeaturedCardViewState)
                }
            }
            is SwiftlyHorizontalListViewState.Rewards -> {
                HorizontalListContent(
                    headlineViewState = state.headlineViewState,
                    adPlacementViewState = state.adPlacementViewState,
                    skeletonState = SwiftlyRewardCardViewState.Skeleton(),
                    items = state.rewardViewStates,
                    isSkeleton = state.isSkeleton,
                ) {
                    SwiftlyRewardCard(state = it)
                }
            }
            is SwiftlyHorizontalListViewState.Challenges -> {
                HorizontalListContent(
                    headlineViewState = state.headlineViewState,
                    adPlacementViewState = state.adPlacementViewState,
                    skeletonState = SwiftlyChallengeCardViewState.Skeleton(id = ""),
                    items = state.challengeCardViewStates,
                    isSkeleton = state.isSkeleton,
                ) {
                    // Only challenge cards receive hasWidthLimit = true in this list, and skeleton
                    // challenge cards receive it as well.
                    SwiftlyChallengeCard(state = it, hasWidthLimit = true)
                }
            }
            is SwiftlyHorizontalListViewState.Empty -> {
                // The Empty variant applies the same rule as HorizontalListContent: no ad while in
                // skeleton mode.
                val adPlacementState = if (!state.isSkeleton) state.adPlacementViewState else null
                // The button check uses the raw adPlacementViewState, not the filtered
                // adPlacementState. For example, if isSkeleton is true and an ad state exists,
                // both values are null and only the headline is drawn. The button appears only
                // when there is no ad state at all.
                val buttonState = if (state.adPlacementViewState == null) state.swiftlyButtonViewState else null
                SwiftlyHeadline(state = state.headlineViewState)
                adPlacementState?.let {
                    SwiftlyAdPlacement(
                        state = it,
                        modifier = Modifier.testTag(TestTag.SwiftlyAdImageHorizontalList),
                    )
                }
                buttonState?.let {
                    // The horizontal padding of SwiftlySpacing.e matches the row padding used in
                    // the card variants.
                    SwiftlyButton(
                        viewState = it,
                        modifier = Modifier
                            .padding(
                                horizontal = SwiftlySpacing.e,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * T ties skeletonState and items to one ViewState type, so the skeleton can be passed to content
 * in place of any real item.
 */
@Suppress("LongParameterList")
@Composable
private fun <T : ViewState> HorizontalListContent(
    adPlacementViewState: SwiftlyAdPlacementViewState?,
    headlineViewState: SwiftlyHeadlineViewState,
    skeletonState: T,
    items: List<T>,
    isSkeleton: Boolean,
    content: @Composable (T) -> Unit,
) {
    // The scroll position is remembered across recompositions, so a change of items or skeleton
    // flag does not reset it.
    val scrollState = rememberScrollState()
    // The ad is hidden during loading even if a state for it is supplied.
    val adPlacement = if (!isSkeleton) adPlacementViewState else null
    SwiftlyHeadline(state = headlineViewState)
    adPlacement?.let {
        SwiftlyAdPlacement(
            state = it,
            modifier = Modifier.testTag(TestTag.SwiftlyAdImageHorizontalList)
        )
        // This spacer separates the ad from the row. It exists only when the ad is drawn, so
        // without an ad the row follows the headline directly.
        Spacer(
            modifier = Modifier.padding(SwiftlySpacing.c)
        )
    }
    // horizontalScroll comes before padding, so the horizontal padding belongs to the scrolled
    // content and moves with it. Scrolling is disabled in skeleton mode, so placeholders cannot be
    // swiped.
    Row(
        modifier = Modifier
            .horizontalScroll(state = scrollState, enabled = !isSkeleton)
            .padding(horizontal = SwiftlySpacing.e)
            .testTag(TestTag.Row),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.c),
        verticalAlignment = Alignment.Top,
    ) {
        // One slot is drawn per element of items, even in skeleton mode. With three items and
        // isSkeleton true, three copies of skeletonState are drawn. An empty list gives an empty
        // row with no placeholders.
        items.forEach {
            content(if (isSkeleton) skeletonState else it)
        }
    }
}
