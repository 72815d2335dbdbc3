/*
 * Renders the store-search body as a full-size column: the result area, then an optional
 * shop-this-store button, then an optional current-location button. Result data comes from the
 * result view model's flow, while both button view states come from the caller's screen view
 * state. The error and list areas take, through weight, all the height the buttons leave, which
 * pushes the buttons to the bottom. For any other content state nothing fills that space, so the
 * buttons sit at the top.
 */
package com.caltano.platform.compose.priretix.storesearch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenViewState
import com.caltano.platform.feature.priretix.presentation.storesearch.StoreSearchContentViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
internal fun PrireTixStoreSearchContent(
    screenViewState: FulfillmentStoreSearchScreenViewState,
    storeSearchResultViewModel: FulfillmentStoreSearchResultViewModel,
) {
    // The view model's current viewState is the initial value, so the first composition draws the
    // present state instead of waiting for the flow to emit.
    val viewState by storeSearchResultViewModel.viewStateFlow.collectAsState(
        storeSearchResultViewModel.viewState
    )

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        when (val contentViewState = viewState.contentViewState) {
            is StoreSearchContentViewState.Error -> {
                Error(viewState = contentViewState.viewState)
            }

            is StoreSearchContentViewState.StoresResult -> {
                StoresVerticalList(contentViewState)
            }

            else -> {
                // no-op
            }
        }

        screenViewState.shopThisStoreButtonViewState?.let { shopThisStoreButtonViewState ->
            SwiftlyButton(
                viewState = shopThisStoreButtonViewState,
                modifier = Modifier
                    .padding(
                        start = SwiftlySpacing.large,
                        end = SwiftlySpacing.large,
                        top = SwiftlySpacing.small,
                        bottom = SwiftlySpacing.extraExtraLarge,
                    )
            )
        }

        // The current-location button appears only when the result state asks for it and the
        // screen state also supplies a button view state.
        if (viewState.showCurrentLocationButton) {
            screenViewState.currentLocationButtonViewState?.let { currentLocationButtonViewState ->
                SwiftlyButton(
                    viewState = currentLocationButtonViewState,
                    modifier = Modifier.padding(SwiftlySpacing.large),
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.Error(
    viewState: SwiftlyEmptyStateViewState
) {
    // Weight gives this box the column's remaining height, and the vertical scroll lets an empty
    // state taller than that space be scrolled.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .verticalScroll(rememberScrollState())
    ) {
        SwiftlyEmptyState(
            state = viewState,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

@Composable
private fun ColumnScope.StoresVerticalList(
    viewState: StoreSearchContentViewState.StoresResult
) {
    // As with the error area, weight makes the list fill the height above the buttons, and the
    // test tag lets UI tests find the result list.
    SwiftlyVerticalList(
        state = viewState.viewState,
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(SwiftlySpacing.small)
            .testTag(TestTag.SwiftlyVerticalListResult),
    )
}
