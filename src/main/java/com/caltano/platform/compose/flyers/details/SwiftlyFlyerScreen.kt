/*
 * Renders a flyer's details screen in Compose and picks what to show from the load state and the
 * flyer type. SwiftlyFlyerScreen collects the products view state, passes flyerId and storeId to
 * SwiftlyScreen, and then branches on dataLoadState. It shows a spinner while loading, an empty
 * state on failure, and on success either interactive or static content. Interactive content is
 * one scrolling column with a headline, the image content, tabs, and per-tab ads and lists whose
 * states are collected from child view models. FlyerImageContent shows either a pager that follows
 * the view state's index or a single image whose taps go to the model as an intent.
 */
package com.caltano.platform.compose.flyers.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.image.SwiftlyImage
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabs.SwiftlyTabs
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfixedsizeimagecarousel.SwiftlyFixedSizeImageCarousel
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.flyers.presentation.details.AndroidSwiftlyFlyerScreenViewModel
import com.caltano.platform.flyers.presentation.details.DefaultFlyerCouponsViewModel
import com.caltano.platform.flyers.presentation.details.DefaultFlyerProductsViewModel
import com.caltano.platform.flyers.presentation.details.FlyerImageContentViewState
import com.caltano.platform.flyers.presentation.details.FlyerProductsViewState
import com.caltano.platform.flyers.presentation.details.FlyerTabsContentViewState
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenArguments
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenViewModel
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenViewState
import com.caltano.platform.flyers.presentation.details.SelectedTabContent
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenIntent
import com.caltano.platform.flyers.presentation.details.UiFlyerType
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.presentation.ads.AdsViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Builds the interactive flyer body. The headline and image always appear. Tabs, ads and lists
 * appear only when tabsContentViewState is non-null, and then only for the selected tab. Every ad
 * and list is skipped when its own view state is null, so a tab can render with no ads at all.
 */
@Composable
private fun FlyerContentWithItems(
    tabsContentViewState: FlyerTabsContentViewState?,
    model: SwiftlyFlyerScreenViewModel,
    viewState: SwiftlyFlyerScreenViewState,
    verticalListViewState: SwiftlyVerticalListViewState,
) {
    // The casts require model.flyerCouponsViewModel to be a DefaultFlyerCouponsViewModel; any
    // other implementation makes the cast throw during composition. The current viewState is the
    // initial value, so the first frame has data before the flow emits.
    val couponsViewState: CouponsListViewState =
        (model.flyerCouponsViewModel as DefaultFlyerCouponsViewModel).couponsListViewModel.viewStateFlow.collectAsState(
            (model.flyerCouponsViewModel as DefaultFlyerCouponsViewModel).couponsListViewModel.viewState
        ).value
    // The top and bottom coupon-tab ads are collected even while the products tab is selected,
    // because collection does not depend on the selected tab.
    val topAdsViewState: AdsViewState =
        (model.flyerCouponsViewModel as DefaultFlyerCouponsViewModel).topAdsViewModel.viewStateFlow.collectAsState(
            (model.flyerCouponsViewModel as DefaultFlyerCouponsViewModel).topAdsViewModel.viewState
        ).value
    val bottomAdsViewState: AdsViewState =
        (model.flyerCouponsViewModel as DefaultFlyerCouponsViewModel).bottomAdsViewModel.viewStateFlow.collectAsState(
            (model.flyerCouponsViewModel as DefaultFlyerCouponsViewModel).bottomAdsViewModel.viewState
        ).value
    // The products-tab ads come from the products view model, which must be a
    // DefaultFlyerProductsViewModel for these casts to succeed.
    val productsTopAdsViewState: AdsViewState =
        (model.flyerProductsViewModel as DefaultFlyerProductsViewModel).topAdsViewModel.viewStateFlow.collectAsState(
            (model.flyerProductsViewModel as DefaultFlyerProductsViewModel).topAdsViewModel.viewState
        ).value
    val productsBottomAdsViewState: AdsViewState =
        (model.flyerProductsViewModel as DefaultFlyerProductsViewModel).bottomAdsViewModel.viewStateFlow.collectAsState(
            (model.flyerProductsViewModel as DefaultFlyerProductsViewModel).bottomAdsViewModel.viewState
        ).value
    // One remembered VisibilitySpace instance is shared by the container modifier and every
    // countLocal provider below, so each of them refers to the same object across recompositions.
    val visibilitySpaceState = remember { mutableStateOf(VisibilitySpace()) }
    // The scroll is on the outer column, so the headline, image, tabs, ads and lists all scroll
    // together as one page.
    Column(
        modifier = Modifier
            .setAsVisibilityContainer(visibilitySpaceState.value)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SwiftlyHeadline(state = viewState.flyerDateHeadlineViewState)
        // This full-width Column gives FlyerImageContent the ColumnScope it needs, and its
        // CenterHorizontally alignment is measured against the full width.
        Column(modifier = Modifier.fillMaxWidth()) {
            FlyerImageContent(state = viewState.imageContentViewState, model = model)
        }
        // When there is no tabs content, only the headline and image render.
        tabsContentViewState?.let {
            SwiftlyTabs(
                it.tabsViewState,
                modifier = Modifier.padding(
                    horizontal = SwiftlySpacing.e,
                    vertical = SwiftlySpacing.c
                )
            )
            // Only the selected tab's ads and list are composed; the other tab's states are
            // collected but not drawn.
            when (tabsContentViewState.selectedTabContent) {
                SelectedTabContent.PRODUCTS -> {
                    // The top ad is drawn only when the ad view state has a placement, and it gets
                    // no countLocal provider.
                    productsTopAdsViewState.adPlacementViewState?.let {
                        SwiftlyAdPlacement(
                            state = it,
                            modifier = Modifier.padding(top = SwiftlySpacing.e)
                                .testTag(TestTag.SwiftlyAdImage)
                        )
                    }
                    // The product list reads countLocal as the same VisibilitySpace that the
                    // column registered as its visibility container.
                    CompositionLocalProvider(countLocal provides visibilitySpaceState.value) {
                        SwiftlyVerticalList(
                            verticalListViewState,
                            modifier = Modifier.testTag(TestTag.SwiftlyVerticalListProductList)
                        )
                    }
                    // The bottom product ad also receives the shared VisibilitySpace through
                    // countLocal, unlike the top ad.
                    productsBottomAdsViewState.adPlacementViewState?.let {
                        CompositionLocalProvider(countLocal provides visibilitySpaceState.value) {
                            SwiftlyAdPlacement(
                                state = it,
                                modifier = Modifier.padding(top = SwiftlySpacing.e)
                                    .testTag(TestTag.SwiftlyAdImage)
                            )
                        }
                    }
                }

                // The coupons tab wraps each ad in a full-width Row anchored to the start and top,
                // unlike the products tab, which places ads directly in the column.
                SelectedTabContent.COUPONS -> {
                    topAdsViewState.adPlacementViewState?.let {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            SwiftlyAdPlacement(
                                state = it,
                                modifier = Modifier.padding(top = SwiftlySpacing.e)
                                    .testTag(TestTag.SwiftlyAdImage)
                            )

                        }
                    }
                    // The coupon list comes from the coupons list view state, not from the
                    // verticalListViewState parameter, and it is skipped when that state is null.
                    couponsViewState.verticalListViewState?.let {
                        SwiftlyVerticalList(
                            it,
                            modifier = Modifier.testTag(TestTag.SwiftlyVerticalListCoupon)
                        )
                    }
                    // Only the bottom coupon ad gets the countLocal provider; the top ad and the
                    // coupon list get none.
                    bottomAdsViewState.adPlacementViewState?.let {
                        CompositionLocalProvider(countLocal provides visibilitySpaceState.value) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                SwiftlyAdPlacement(
                                    state = it,
                                    modifier = Modifier.padding(top = SwiftlySpacing.e)
                                        .testTag(TestTag.SwiftlyAdImage)
                                )

                            }
                        }
                    }
                }

            }
        }
    }
}

/**
 * Static flyer body: it fills the screen, centers the headline and image horizontally, and has no
 * scroll, tabs, ads or lists.
 */
@Composable
private fun FlyerContentWithoutItems(
    model: SwiftlyFlyerScreenViewModel,
    viewState: SwiftlyFlyerScreenViewState,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SwiftlyHeadline(state = viewState.flyerDateHeadlineViewState)
        FlyerImageContent(state = viewState.imageContentViewState, model = model)
    }
}

/**
 * This is a ColumnScope extension because the single-image branch uses align, which exists only
 * inside a column.
 */
@Composable
private fun ColumnScope.FlyerImageContent(
    state: FlyerImageContentViewState,
    model: SwiftlyFlyerScreenViewModel,
) {
    when (state) {
        is FlyerImageContentViewState.PagingViewState -> {
            // The page count lambda reads images.size each time it is asked, so it follows the
            // current carousel; an empty image list gives zero pages.
            val pagerState = rememberPagerState(pageCount = { state.imageCarousel.images.size })
            with(state.imageCarousel) {
                // Keyed on the carousel's index, this effect runs on first composition and again
                // on every index change, animating the pager there. For example, if the index
                // changes from 0 to 3, the pager animates from page 0 to page 3.
                LaunchedEffect(index) {
                    pagerState.animateScrollToPage(index)
                }
            }

            // The carousel uses the same pagerState that the effect above scrolls, so index
            // changes from the view state move what it displays.
            SwiftlyFixedSizeImageCarousel(
                state = state.imageCarousel,
                pagerState = pagerState
            )
        }

        is FlyerImageContentViewState.SingleImageViewState -> {
            // padding comes before clickable, so taps on the horizontal padding do not trigger
            // the single-image tap. align needs the enclosing ColumnScope.
            val modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = SwiftlySpacing.e)
                .clickable { model.onIntent(SwiftlyFlyerScreenIntent.OnSingleImageTap) }
            // SwiftlyImage receives the modifier that has the centering, the padding and the tap
            // intent.
            SwiftlyImage(
                state = state.image,
                modifier = modifier,
            )
        }
    }
}

// Compose UI
@Composable
internal fun SwiftlyFlyerScreen(
    viewModel: AndroidSwiftlyFlyerScreenViewModel,
    navigationRouter: BaseNavigationRouter,
    flyerId: String,
    storeId: String,
) {
    // Collected outside SwiftlyScreen, with the current viewState as the initial value. Only its
    // verticalListViewState is used, and only for interactive flyers.
    val productsViewState: FlyerProductsViewState =
        viewModel.flyerProductsViewModel.viewStateFlow.collectAsState(viewModel.flyerProductsViewModel.viewState).value

    // The arguments carry flyerId and storeId to the view model.
    SwiftlyScreen(
        viewModel = viewModel,
        arguments = SwiftlyFlyerScreenArguments(flyerId = flyerId, storeId = storeId),
        navigationRouter = navigationRouter
    ) { state: SwiftlyFlyerScreenViewState ->
        when (state.commonViewState.dataLoadState) {
            is LoadState.Loading,
            LoadState.Initialized -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The Box aligns to TopStart, but the spinner overrides this with its own Center
                // alignment.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag(TestTag.CircularProgressIndicator),
                    color = LocalComposeSwiftlyColor.current.accentsPrimary,
                )
            }

            is LoadState.Failed -> {
                // When the load fails and errorViewState is null, nothing is composed, so the
                // screen stays blank.
                state.errorViewState?.also {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        SwiftlyEmptyState(
                            state = it,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }

            }

            // Only here does the flyer type matter; the loading and failed branches ignore it.
            LoadState.Loaded -> {
                // Binding flyerType to a val lets each branch smart-cast it, so
                // tabsContentViewState can be read from the Interactive case.
                when (val flyerType = state.flyerType) {
                    is UiFlyerType.Interactive -> {
                        // The products list state from the top of the screen is passed in here;
                        // the coupons list is collected inside FlyerContentWithItems.
                        FlyerContentWithItems(
                            tabsContentViewState = flyerType.tabsContentViewState,
                            model = viewModel,
                            viewState = state,
                            verticalListViewState = productsViewState.verticalListViewState
                        )
                    }

                    is UiFlyerType.Static -> {
                        // A static flyer does not use productsViewState, even though it is still
                        // collected above.
                        FlyerContentWithoutItems(
                            model = viewModel,
                            viewState = state,
                        )
                    }
                }
            }
        }
    }
}
