/*
 * Composes the all-coupons screen from two view models: the screen's own state chooses between a
 * spinner, the coupon list or an error view, while the coupons list child supplies the list
 * contents. Both view state flows are collected as Compose state, so an emission from either one
 * recomposes the body. One remembered VisibilitySpace is registered on the outer column and also
 * provided to the list through LocalVisibilitySpace. All three outcomes are drawn inside a
 * vertically scrolling column.
 */
package com.caltano.platform.compose.flyers.allcoupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.util.LocalVisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.modifiers.setAsVisibilityContainer
import com.caltano.platform.componentlibrary.compose.util.modifiers.VisibilitySpace
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.flyers.presentation.allcoupons.AndroidViewAllCouponsViewModel
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * [ViewAllCouponsScreen] holds the composable object
 */
@Composable
@Suppress("NoNameShadowing")
fun ViewAllCouponsScreen(
    viewModel: AndroidViewAllCouponsViewModel
) {
    // Seeded with the view model's current state so the first frame has real data before the flow
    // emits. The coupons themselves are the coupons list child's.
    val viewState by viewModel.viewStateFlow.collectAsState(viewModel.viewState)
    // Same seeding as above, but taken from the coupons list child; its vertical list state is
    // read only once the parent reports Loaded.
    val couponsViewState by viewModel.couponsListViewModel.viewStateFlow.collectAsState(viewModel.couponsListViewModel.viewState)
    val commonViewState = viewState.commonViewState
    // Only an EmptyState error draws anything in the Failed branch.
    val commonDisplayError: CommonDisplayError? = commonViewState.commonDisplayError
    // remember keeps one VisibilitySpace across recompositions; the MutableState is never
    // reassigned here, so .value is always that first instance.
    val visibilitySpace = remember { mutableStateOf(VisibilitySpace()) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .setAsVisibilityContainer(visibilitySpace.value) // visibility container for the list or the empty state below
    ) {

        // The scroll position survives recomposition, including switches between the loading,
        // loaded and failed content.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
        ) {
            @Suppress("FoldInitializerAndIfToElvis")
            when (viewState.commonViewState.dataLoadState) {
                // Initialized and any Loading value both show the centred spinner; inside a
                // vertical scroll the height is unbounded, so fillMaxSize leaves the box only as
                // tall as the spinner.
                LoadState.Initialized,
                is LoadState.Loading -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .testTag(TestTag.CircularProgressIndicator),
                            color = LocalComposeSwiftlyColor.current.accentsPrimary
                        )
                    }
                }
                // If the list state is null while Loaded, nothing is drawn at all, not even an
                // empty state.
                LoadState.Loaded -> {
                    val currentRef: SwiftlyVerticalListViewState? = couponsViewState.verticalListViewState
                    if (currentRef != null) {
                        // Provides the same VisibilitySpace registered on the outer column, scoped
                        // to the list only.
                        CompositionLocalProvider(
                            LocalVisibilitySpace provides visibilitySpace.value
                        ) {
                            SwiftlyVerticalList(currentRef)
                        }
                    }
                }
                is LoadState.Failed -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // Any other error type, or a null error, leaves the failed view blank.
                        if (commonDisplayError is CommonDisplayError.EmptyState) {
                            SwiftlyEmptyState(commonDisplayError.emptyStateViewState)
                        }
                    }
                }
            }
        }
    }
}
