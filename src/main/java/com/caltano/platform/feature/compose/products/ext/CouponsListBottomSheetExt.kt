package com.caltano.platform.feature.compose.products.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrefinemenu.SwiftlyLanraRio
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewState

/**
 * Displays the body of the bottom sheet for this view model
 */
@Composable
public fun CouponsAndRebatesListViewModel.BottomSheetContent() {
    // The flow is seeded with the current viewState, so the first composition has a value before
    // the flow emits.
    val state by viewStateFlow.collectAsState(viewState)
    // Rendering goes through the view-state overload, so both entry points draw the same sheet.
    state.BottomSheetContent()
}

/**
 * Displays the body of the bottom sheet for this view state
 */
@Composable
public fun CouponsAndRebatesListViewState.BottomSheetContent() {
    // With no refine menu state, the sheet body stays empty.
    lanraRioViewState?.let { SwiftlyLanraRio(it) }
}

/**
 * Displays the body of the bottom sheet for this view model
 */
@Composable
public fun CouponsListViewModel.BottomSheetContent() {
    val state by viewStateFlow.collectAsState(viewState)
    state.BottomSheetContent()
}

/**
 * Displays the body of the bottom sheet for this view state
 */
@Composable
public fun CouponsListViewState.BottomSheetContent() {
    lanraRioViewState?.let { SwiftlyLanraRio(it) }
}
