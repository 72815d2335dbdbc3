/*
 * Composes the fulfillment screen by collecting the view-state flows of three child view models
 * and choosing one to show from the parent state's prireTixOption. A weighted, scrolling column
 * fills the space above the confirm button. That column holds the empty-state component when the
 * parent's common error is EmptyState. Otherwise it holds the optional segmented control and then
 * the selected method's view, or a spinner while no method is set. The button section reads the
 * same option and that method's storesInTheArea, and it is skipped entirely in the empty state.
 */
package com.caltano.platform.compose.priretix.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.container.swiftlysegmentedcontrol.SwiftlySegmentedControl
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.compose.priretix.delivery.PrireTixDeliveryView
import com.caltano.platform.compose.priretix.instore.PrireTixInStoreView
import com.caltano.platform.compose.priretix.pickup.PrireTixPickUpView
import com.caltano.platform.feature.priretix.presentation.PrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.PrireTixViewState
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

@Composable
fun PrireTixScreen(viewModel: PrireTixViewModel, viewState: PrireTixViewState) {
    // Each flow starts from the child view model's current viewState, so the first composition has
    // data before any emission. All three flows are collected no matter which method is on screen.
    val deliveryViewState = viewModel.deliveryViewModel.viewStateFlow.collectAsState(viewModel.deliveryViewModel.viewState)
    val instoreViewState = viewModel.inStoreViewModel.viewStateFlow.collectAsState(viewModel.inStoreViewModel.viewState)
    val pickupViewState = viewModel.pickUpViewModel.viewStateFlow.collectAsState(viewModel.pickUpViewModel.viewState)

    val errorState = viewState.commonViewState.commonDisplayError
    val isEmptyState = errorState is CommonDisplayError.EmptyState

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column the height left over after the button section, which keeps
        // the button below the scrolling content.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .fillMaxSize(),
            verticalArrangement = if (isEmptyState) {
                Arrangement.Center
            } else {
                Arrangement.Top
            },
            horizontalAlignment = Alignment.Start
        ) {
            // The type check smart-casts errorState so emptyStateViewState can be read, and it
            // matches the isEmptyState test used for the arrangement.
            if (errorState is CommonDisplayError.EmptyState) {
                SwiftlyEmptyState(errorState.emptyStateViewState)
            } else {
                viewState.swiftlySegmentedControlViewState?.let {
                    SwiftlySegmentedControl(it)
                }
                when (viewState.prireTixOption) {
                    // A null option shows the spinner, and the button section below then renders
                    // nothing for the same null.
                    null -> LoadingIndicator()
                    FulfillmentMethod.INSTORE -> PrireTixInStoreView(instoreViewState.value)
                    FulfillmentMethod.DELIVERY -> PrireTixDeliveryView(deliveryViewState.value)
                    FulfillmentMethod.PICKUP -> PrireTixPickUpView(pickupViewState.value)
                }
            }
        }
        // The button shows only when the active method's stores-in-area state is non-null.
        if (!isEmptyState) {
            when (viewState.prireTixOption) {
                null -> {}
                FulfillmentMethod.INSTORE -> {
                    instoreViewState.value.storesInTheArea?.let { ConfirmStoreButton(it.buttonViewState) }
                }
                FulfillmentMethod.DELIVERY -> {
                    deliveryViewState.value.storesInTheArea?.let { ConfirmStoreButton(it.buttonViewState) }
                }
                FulfillmentMethod.PICKUP -> {
                    pickupViewState.value.storesInTheArea?.let { ConfirmStoreButton(it.buttonViewState) }
                }
            }
        }
    }
}

/**
 * It is declared on ColumnScope so it can use weight(1f). The indicator's own align(Center)
 * overrides the box's TopStart alignment, so the spinner sits centered.
 */
@Composable
private fun ColumnScope.LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f),
        contentAlignment = Alignment.TopStart,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = LocalComposeSwiftlyColor.current.accentsPrimary,
        )
    }
}

/**
 * A null state returns without composing anything, so callers can pass a nullable button state
 * straight through. Otherwise the button is drawn inside a mid-surface strip, with small vertical
 * padding around the strip and medium side and bottom padding around the button.
 */
@Composable
fun ConfirmStoreButton(state: SwiftlyButtonViewState?) {
    if (state == null) return

    Box(
        modifier = Modifier
            .padding(vertical = SwiftlySpacing.small)
            .background(
                color = LocalComposeSwiftlyColor.current.layoutSurfaceMid,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        SwiftlyButton(
            viewState = state,
            modifier = Modifier
                .padding(horizontal = SwiftlySpacing.medium)
                .padding(bottom = SwiftlySpacing.medium),
        )
    }
}
