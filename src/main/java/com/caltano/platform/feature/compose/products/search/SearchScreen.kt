/*
 * Builds the product search screen from several view models reached through the screen view model:
 * search results, search history, top and bottom ads, an optional coupons list and the user's
 * current store. SearchScreen collects each view model's state flow and passes the values to small
 * private composables, and each of these draws one part or nothing. Below the search bar, which
 * requests focus once, a when chain picks one body. It shows a spinner for Loading(false), an
 * error display for Failed, an ad with an empty message when nothing was found, or a scrolling
 * column of ads, coupons and products. A bottom sheet is drawn over the content while the screen
 * state holds one.
 */
package com.caltano.platform.feature.compose.products.search

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import com.caltano.platform.componentlibrary.compose.container.swiftlybottomsheet.SwiftlyBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySection
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.alert.ToastAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar.SwiftlySearchBar
import com.caltano.platform.componentlibrary.compose.util.countLocal
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.componentlibrary.compose.container.swiftlyhorizontallist.SwiftlyHorizontalList
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrefinedrawer.SwiftlyRefineDrawer
import com.caltano.platform.feature.compose.products.ext.BottomSheetContent
import com.caltano.platform.feature.products.presentation.search.DefaultSearchViewModel
import com.caltano.platform.feature.products.presentation.search.SearchResultViewState
import com.caltano.platform.feature.products.presentation.searchhistory.SearchHistoryResultViewState
import com.caltano.platform.feature.products.presentation.searchscreen.AndroidSearchScreenViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenArguments
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.presentation.ads.AdsViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Shows Search History section
 * */
@Composable
private fun HistorySection(state: SearchHistoryResultViewState) {
    // Nothing is drawn when showHistory is false, so the caller can place this section in the
    // Column without its own check.
    if (state.showHistory) {
        SwiftlySection(
            state.sectionViewState,
            modifier = Modifier.padding(top = SwiftlySpacing.c)
        )
    }
}

/**
 * Shows Search Bar section
 * */
@Composable
private fun SearchTopBar(
    isSearchFocused: MutableState<Boolean>,
    focusRequester: FocusRequester,
    searchBarViewState: SwiftlySearchBarViewState
) {

    // The focusRequester modifier ties this bar to the requester that the effect below calls, so
    // requestFocus has a target once composition is applied.
    SwiftlySearchBar(
        searchBarViewState,
        modifier = Modifier.focusRequester(focusRequester)
    )

    // isSearchFocused comes from rememberSaveable in SearchScreen, so once it is true this effect
    // is not composed again, even after the state is restored. Focus is requested only on the
    // first show of the screen, not on every recomposition.
    if (!isSearchFocused.value) {
        LaunchedEffect(focusRequester) {
            focusRequester.requestFocus()
            // Setting the flag after requestFocus removes this branch on the next recomposition,
            // and that also removes the LaunchedEffect.
            isSearchFocused.value = true
        }
    }
}

/**
 * Displays Search Results
 * */
@Composable
private fun SearchResultsLoadedContent(
    visibilitySpace: VisibilitySpace,
    state: SearchResultViewState,
    listState: CouponsListViewState?,
) {
    // Coupons need both the flag from the search state and a non-null coupons state. When there is
    // no coupons view model, listState is null and only products can show.
    if (state.hasCouponResults && listState != null) {
        // Either list form may be null on its own, and each one that is present is drawn,
        // horizontal first.
        listState.horizontalListViewState?.let {
            // The lists read countLocal, so providing the VisibilitySpace that SearchScreen passes
            // to setAsVisibilityContainer links their items to that container.
            CompositionLocalProvider(
                countLocal provides visibilitySpace
            ) {
                SwiftlyHorizontalList(
                    state = it,
                    modifier = Modifier.testTag(TestTag.SwiftlyHorizontalListCouponList)
                )
            }
        }

        listState.verticalListViewState?.let {
            CompositionLocalProvider(
                countLocal provides visibilitySpace
            ) {
                SwiftlyVerticalList(state = it)
            }
        }
        // The spacer follows the coupon block whenever the outer condition holds, even if both
        // list states were null.
        Spacer(Modifier.height(SwiftlySpacing.g))
    }

    // Products are checked apart from coupons, so both, one or neither may appear.
    if (state.hasProductResults) {
        CompositionLocalProvider(
            countLocal provides visibilitySpace
        ) {
            SwiftlyVerticalList(
                state = state.productsViewState,
                modifier = Modifier.testTag(TestTag.SwiftlyVerticalListProductList)
            )
        }
    }
}

/**
 * Shows a loading screen when the flow is not Loaded state yet
 * */
@Composable
private fun SearchInitialLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SwiftlySpacing.h),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.testTag(TestTag.CircularProgressIndicator),
            color = LocalComposeSwiftlyColor.current.accentsPrimary,
        )
    }
}

/**
 * Shows Ads Content
 * @param modifier that positions and define the layout
 * @param state view state from ad ViewModel
 * */
@Composable
private fun AdPlacement(
    state: AdsViewState,
    modifier: Modifier
) {
    // A null adPlacementViewState draws nothing, so no space is left for the ad.
    state.adPlacementViewState?.let { SwiftlyAdPlacement(it, modifier) }
}

/**
 * Shows an empty state message or error
 * @param modifier that positions and define the layout
 * @param state empty state view state to display
 * */
@Composable
private fun EmptyMessageOrError(
    modifier: Modifier,
    state: SwiftlyEmptyStateViewState
) {
    // The caller's modifier goes on the Box, so with fillMaxSize the empty state is centred in the
    // remaining space.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        SwiftlyEmptyState(
            state = state
        )
    }
}

/**
 * Shows a Toast, In Content Alert or empty state for the current error
 * @param couponState from CouponsListViewModel.viewStateFlow
 * @param searchState from SearchViewModel.viewStateFlow
 * */
@Composable
private fun FailedState(
    searchState: SearchResultViewState,
    couponState: CouponsListViewState?
) {
    // A search error takes priority over a coupons error, and the coupons error is used only when
    // the search state has none. Example: a null search error and a coupons EmptyState error give
    // the empty state.
    val commonError: CommonDisplayError? =
        searchState.commonViewState.commonDisplayError
            ?: couponState?.commonViewState?.commonDisplayError

    // When both errors are null nothing is drawn, so a Failed load state with no error leaves this
    // area blank.
    commonError?.let {
        // Alerts are split by their view state type. An in-content alert is drawn inline in the
        // Column, and a toast alert goes to ToastAlert with its two other arguments passed as
        // null.
        when (it) {
            is CommonDisplayError.Alert ->
                when (val alert = it.alertViewState) {
                    is InContentAlertViewState -> InContentAlert(alert)
                    is ToastAlertViewState -> ToastAlert(alert, null, null)
                }
            is CommonDisplayError.EmptyState -> EmptyMessageOrError(
                Modifier.fillMaxSize(),
                it.emptyStateViewState
            )
        }
    }
}

/**
 * Shows SearchResultContent
 * @param screenViewModel from AndroidSearchScreenViewModel
 * @param arguments from SearchScreenArguments
 * @param navigationRouter navigation router of the screen
 * */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchScreen(
    screenViewModel: AndroidSearchScreenViewModel,
    arguments: SearchScreenArguments,
    navigationRouter: BaseNavigationRouter
) {
    // Each flow is collected with its view model's current viewState as the initial value, so the
    // first frame uses that state until the flow emits.
    val searchViewModel = screenViewModel.searchViewModel
    val searchResultViewState = searchViewModel.viewStateFlow.collectAsState(searchViewModel.viewState).value

    // The ads, coupons and current-store view models are read from DefaultSearchViewModel, so
    // screenViewModel.searchViewModel must be that class. With any other type the cast throws.
    val topAdsViewModel = (searchViewModel as DefaultSearchViewModel).topAdsViewModel
    val adsTopViewState = topAdsViewModel.viewStateFlow.collectAsState(topAdsViewModel.viewState).value

    val bottomAdsViewModel = (searchViewModel).bottomAdsViewModel
    val adsBottomViewState = bottomAdsViewModel.viewStateFlow.collectAsState(bottomAdsViewModel.viewState).value

    val searchHistoryViewModel = screenViewModel.searchHistoryViewModel
    val searchHistoryResultViewState = searchHistoryViewModel.viewStateFlow
        .collectAsState(searchHistoryViewModel.viewState).value

    // couponsListViewModel is nullable. When it is null no flow is collected and
    // couponsListViewState stays null, and the checks below treat that as no coupons.
    val couponsListViewModel = (searchViewModel).couponsListViewModel
    val couponsListViewState = couponsListViewModel?.viewStateFlow?.let {
        it.collectAsState(couponsListViewModel.viewState).value
    }

    // The requester is remembered so that SearchTopBar's modifier and its effect share one
    // instance across recompositions.
    val focusRequester = remember { FocusRequester() }
    val isSearchFocused = rememberSaveable { mutableStateOf(false) }
    // Remembered so that the Column's visibility container and every countLocal provider below get
    // the same VisibilitySpace.
    val visibilitySpace = remember { mutableStateOf(VisibilitySpace()) }

    // The coupons sheet or the refine drawer, by the id of the bottom sheet being shown.
    val bottomSheetContent: @Composable (String) -> Unit = { id ->
            if (id == "BottomSheetId") {
                (screenViewModel.searchViewModel as DefaultSearchViewModel).couponsListViewModel
                    ?.let { vm -> vm.BottomSheetContent() }
            } else {
                // Any id other than "BottomSheetId" shows the refine drawer.
                SwiftlyRefineDrawer(searchResultViewState.refineBottomSheetState)
            }
        }

    SwiftlyScreen(
        screenViewModel,
        arguments,
        navigationRouter,
        content = {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .setAsVisibilityContainer(visibilitySpace.value),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // it is the screen state that SwiftlyScreen passes into content. Its search bar
                // state drives the bar, while the results below come from the separate search
                // flow.
                SearchTopBar(isSearchFocused, focusRequester, it.searchBarViewState)

                // The current store view is shown only with results, because it uses the same
                // showResults flag as the result branches below.
                if (searchResultViewState.showResults) {
                    AndroidUsersCurrentStoreView(
                        viewModel = (searchViewModel as DefaultSearchViewModel).usersCurrentStoreViewModel
                    )
                }

                HistorySection(searchHistoryResultViewState)
                // Both load states feed the when below. The coupons load state is null when there
                // is no coupons state, and null matches neither Loading nor Failed.
                val dataLoadState = searchResultViewState.commonViewState.dataLoadState
                val couponsDataLoadState = couponsListViewState?.commonViewState?.dataLoadState
                val showUsers = searchResultViewState.showResults
                // resultNotFound chooses between the not-found layout (top ad plus empty message)
                // and the full results layout.
                val showAds = searchResultViewState.resultNotFound

                // Branches are checked in order, so loading beats failure and failure beats
                // results. Example: search Loaded and coupons Failed with showResults true shows
                // FailedState, not the results. If showResults is false and nothing is loading or
                // failed, no branch draws anything below the history.
                when {

                    // The check is equality with Loading(false), so a Loading holding true does
                    // not match and falls through to the later branches.
                    dataLoadState == LoadState.Loading(false)
                        || couponsDataLoadState == LoadState.Loading(false) ->
                        SearchInitialLoading()

                    // A failure is shown only when showResults is true. Otherwise this branch
                    // still matches and draws nothing, because later branches are never tried.
                    dataLoadState == LoadState.Failed || couponsDataLoadState == LoadState.Failed ->
                        if (showUsers) {
                            FailedState(
                                searchResultViewState,
                                couponsListViewState
                            )
                        }

                    // In the not-found layout the top ad comes first, then the empty message fills
                    // the remaining space, with no scrolling.
                    showUsers && showAds -> {
                        // Ad Hero Top
                        AdPlacement(
                            adsTopViewState,
                            Modifier
                                .padding(top = SwiftlySpacing.e)
                                .testTag(TestTag.SwiftlyAdImageHeroTop)
                        )

                        EmptyMessageOrError(
                            modifier = Modifier.fillMaxSize(),
                            searchResultViewState.noResultsViewState
                        )
                    }

                    // The results layout scrolls as one column holding the top ad, the results and
                    // the bottom ad.
                    showUsers && !showAds ->
                        Column(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                        ) {
                            // Ad Hero Top
                            AdPlacement(
                                adsTopViewState,
                                Modifier
                                    .padding(top = SwiftlySpacing.e)
                                    .testTag(TestTag.SwiftlyAdImageHeroTop)
                            )

                            SearchResultsLoadedContent(
                                visibilitySpace = visibilitySpace.value,
                                state = searchResultViewState,
                                listState = couponsListViewState
                            )

                            // Ad Hero Bottom
                            CompositionLocalProvider(
                                countLocal provides visibilitySpace.value
                            ) {
                                // Only the bottom ad gets countLocal here, because the top ad is
                                // composed outside any provider.
                                AdPlacement(
                                    adsBottomViewState,
                                    Modifier
                                        .padding(top = SwiftlySpacing.e)
                                        .testTag(TestTag.SwiftlyAdImageHeroBottom)
                                )
                            }
                        }
                }
            }
            val sheetViewState = it.commonViewState.bottomSheetViewState
            if (sheetViewState != null) {
                // The sheet is composed only while the screen state holds a bottomSheetViewState.
                // skipPartiallyExpanded = true makes it open fully with no half-height stop, and
                // its content is chosen by the sheet's id through bottomSheetContent.
                SwiftlyBottomSheet(
                    state = sheetViewState,
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    content = { bottomSheetContent(sheetViewState.id) },
                )
            }
        }
    )
}
