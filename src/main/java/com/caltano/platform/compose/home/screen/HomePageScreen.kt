/*
 * Builds the home screen lazy list from an AndroidHomePageViewModel and its HomePageViewState: a
 * pre-login item, an optional top ad, one item per dynamic child view model, then a bottom spacer.
 * Each child item picks its composable by the child's runtime type and collects that child's view
 * state flow, so new emissions recompose just that item. A child renders nothing when the needed
 * part of its view state is null. Every dynamic child composable is wrapped in visibility
 * tracking, fed by the visibilityTrackerViewStateList entry at the same index. Item keys come from
 * ChildViewModelIndexFormatter through identifier.
 */
package com.caltano.platform.compose.home.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.ui.ChildViewModelIndexFormatter

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.organism.swiftlyonsaleforyou.SwiftlyOnSaleForYou
import com.caltano.platform.componentlibrary.compose.organism.swiftlytilecollection.SwiftlyTileCollection
import com.caltano.platform.componentlibrary.compose.util.LocalVisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilityValue
import com.caltano.platform.componentlibrary.compose.util.modifiers.swiftlyTrackVisibility
import com.caltano.platform.feature.products.presentation.api.viewmodel.InteractiveContentViewModel
import com.caltano.platform.feature.products.presentation.categorypreview.CategoryPreviewViewModel
import com.caltano.platform.feature.products.presentation.onsaleforyou.OnSaleForYouViewModel
import com.caltano.platform.feature.products.presentation.topcategories.TopCategoriesViewModel
import com.caltano.platform.presentation.ads.AdsViewModel
import com.caltano.platform.ui.home.AndroidHomePageViewModel
import com.caltano.platform.ui.home.DefaultHomePageViewModel
import com.caltano.platform.ui.home.HomePageViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.util.testTag.TestTag
import com.caltano.platform.util.testTag.item

/**
 * Note: this function is called in [LazyListScope], that's why [@Composable] annotation is not needed
 */
fun LazyListScope.homeScreenContent(
    homeScreenViewModel: AndroidHomePageViewModel,
    state: HomePageViewState,
) {
    // The wrapped view model must be a DefaultHomePageViewModel; any other type makes this cast
    // throw ClassCastException before any item is added.
    val defaultViewModel = homeScreenViewModel.viewModel as DefaultHomePageViewModel
    // Pre-login content is always the first item and depends only on the passed state.
    item { PreLoginContent(state = state) }
    item {
        // The top ad comes from the parent's own ads view model, separate from any AdsViewModel
        // among the dynamic children, and is never wrapped in visibility tracking.
        val viewModel = defaultViewModel.adsViewModel

        // With no ads view model the item still exists but emits nothing. collectAsState starts
        // from the current viewState so the first frame already shows it, then recomposes this
        // item on each flow emission.
        if (viewModel != null) {
            // Active collection of viewState
            val viewState = viewModel
                .viewStateFlow
                .collectAsState(viewModel.viewState)
                .value

            // The spacer sits inside let so a missing placement leaves no empty gap; this inner
            // viewState shadows the outer one.
            viewState.adPlacementViewState?.let { viewState ->
                Spacer(modifier = Modifier.height(SwiftlySpacing.e))
                SwiftlyAdPlacement(
                    state = viewState,
                    modifier = Modifier
                        .testTag(TestTag.SwiftlyAdImage),
                )
            }
        }
    }
    // Shared by every coupons item built in this call and reset to 1 whenever homeScreenContent
    // runs. Each composed coupons list takes the current value and bumps it, so the first one
    // composed gets item(1) and the next item(2); the number follows composition order, not the
    // list index.
    var couponsTileCollectionTestTagIndex = 1
    // Keys must be unique within the lazy list, since Compose rejects duplicates, and identifier
    // throws NullPointerException if the formatter returns null. Keys let Compose keep each
    // child's remembered state when children move.
    itemsIndexed(
        items = defaultViewModel.dynamicChildViewModels,
        key = { index, childViewModel -> identifier(homeScreenViewModel, index, childViewModel) },
    ) { index, childViewModel ->
        val currentScope = LocalVisibilitySpace.current
        // Remembered per item, so each child holds its own VisibilityValue, starting false, for as
        // long as it stays composed.
        val isVisibilityTrackingEnabled = remember { mutableStateOf(VisibilityValue(false)) }
        // Tracker states are matched by index; an index past the list's end gives null instead of
        // throwing, e.g. five children and three tracker states leave items 3 and 4 with null.
        val visibilityTrackerViewState = state.visibilityTrackerViewStateList.getOrNull(index)
        // Branches are tested in order and the first matching type wins; a child matching none of
        // them emits nothing but still takes a keyed slot.
        when (childViewModel) {
            is CategoryPreviewViewModel -> {
                // Active collection of viewState
                val viewState = childViewModel
                    .viewStateFlow
                    .collectAsState(childViewModel.viewState)
                    .value

                // Category previews are the only children rendered without a null check, so their
                // spacer and list always appear.
                Spacer(modifier = Modifier.height(SwiftlySpacing.c))
                SwiftlyHorizontalList(
                    state = viewState.horizontalListViewState,
                    modifier = Modifier
                        .swiftlyTrackVisibility(
                            state = visibilityTrackerViewState,
                            container = currentScope,
                            visibilityValue = isVisibilityTrackingEnabled.value,
                        )
                        .testTag(TestTag.SwiftlyHorizontalListProductList),
                )
            }

            is AdsViewModel -> {
                // Active collection of viewState
                val viewState = childViewModel
                    .viewStateFlow
                    .collectAsState(childViewModel.viewState)
                    .value
                // Unlike the top ad, ads among the dynamic children are visibility tracked; with
                // no placement nothing is emitted, not even the spacer.
                viewState.adPlacementViewState?.let { viewState ->
                    Spacer(modifier = Modifier.height(SwiftlySpacing.e))
                    SwiftlyAdPlacement(
                        state = viewState,
                        modifier = Modifier
                            .swiftlyTrackVisibility(
                                state = visibilityTrackerViewState,
                                container = currentScope,
                                visibilityValue = isVisibilityTrackingEnabled.value,
                            )
                            .testTag(TestTag.SwiftlyAdImage),
                    )
                }
            }
            is CouponsAndRebatesListViewModel -> {
                // Active collection of viewState
                val viewState = childViewModel.viewStateFlow.collectAsState(childViewModel.viewState).value
                // A null horizontal list hides the whole entry and leaves the counter unchanged,
                // because the tag is only computed inside this block.
                viewState.horizontalListViewState?.let {
                    Spacer(modifier = Modifier.height(SwiftlySpacing.c))
                    SwiftlyHorizontalList(
                        state = it,
                        modifier = Modifier
                            .swiftlyTrackVisibility(
                                state = visibilityTrackerViewState,
                                container = currentScope,
                                visibilityValue = isVisibilityTrackingEnabled.value,
                            )
                            .testTag(TestTag.SwiftlyCouponsCollection.item(couponsTileCollectionTestTagIndex++)),
                    )
                }
            }
            is TopCategoriesViewModel -> {
                // Active collection of viewState
                val viewState = childViewModel.viewStateFlow.collectAsState(childViewModel.viewState).value
                // Top categories render as a tile collection and, unlike the other children, get
                // no test tag.
                viewState.tileCollectionViewState?.let {
                    Spacer(modifier = Modifier.height(SwiftlySpacing.c))
                    SwiftlyTileCollection(
                        state = it,
                        modifier = Modifier
                            .swiftlyTrackVisibility(
                                state = visibilityTrackerViewState,
                                container = currentScope,
                                visibilityValue = isVisibilityTrackingEnabled.value,
                            ),
                    )
                }
            }
            is OnSaleForYouViewModel -> {
                // Active collection of viewState
                val viewState = childViewModel
                    .viewStateFlow
                    .collectAsState(childViewModel.viewState)
                    .value
                viewState.onSaleForYouViewState?.let {
                    Spacer(modifier = Modifier.height(SwiftlySpacing.e))
                    SwiftlyOnSaleForYou(
                        state = it,
                        modifier = Modifier
                            .swiftlyTrackVisibility(
                                state = visibilityTrackerViewState,
                                container = currentScope,
                                visibilityValue = isVisibilityTrackingEnabled.value,
                            )
                            .testTag(TestTag.SwiftlyOnSaleForYouProductsList),
                    )
                }
            }
            is InteractiveContentViewModel -> {
                // Active collection of viewState
                val viewState = childViewModel
                    .viewStateFlow
                    .collectAsState(childViewModel.viewState)
                    .value
                // Interactive content shares the horizontal list composable with category previews
                // and coupons and is told apart by its featured-cards test tag.
                viewState.horizontalListViewState?.let {
                    Spacer(modifier = Modifier.height(SwiftlySpacing.c))
                    SwiftlyHorizontalList(
                        state = it,
                        modifier = Modifier
                            .swiftlyTrackVisibility(
                                state = visibilityTrackerViewState,
                                container = currentScope,
                                visibilityValue = isVisibilityTrackingEnabled.value,
                            )
                            .testTag(TestTag.SwiftlyHorizontalListFeaturedCards),
                    )
                }
            }
        }
    }
    // Added after the dynamic children, so the shared bottom spacer is always the last item
    // whatever the children are.
    item(content = bottomSpacerLambda)
}

/**
 * The key of the child that itemsIndexed passes: its index and its place among the view model's
 * current children (the list may have changed since the items were given).
 */
private fun identifier(
    homePageViewModel: AndroidHomePageViewModel,
    index: Int,
    childViewModel: Any?,
) = ChildViewModelIndexFormatter(homePageViewModel).invoke(index, childViewModel)!!
