/*
 * Renders bottom-sheet content for two list view models. Each view-model extension collects its
 * state flow and passes the current state to the matching state extension, which shows
 * SwiftlyLanraRio only when lanraRioViewState is non-null.
 */
package com.caltano.platform.compose.loyalty.coupons.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.caltano.platform.componentlibrary.compose.organism.swiftlyrefinemenu.SwiftlyLanraRio
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsAndRebatesListViewState
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewModel
import com.caltano.platform.ui.loyalty.coupons.CouponsListViewState

@Composable
internal fun CouponsAndRebatesListViewModel.BottomSheetContent() {
    // viewState supplies the first frame before the flow emits, and each later emission recomposes
    // with the new value.
    viewStateFlow.collectAsState(viewState).value.BottomSheetContent()
}

@Composable
internal fun CouponsAndRebatesListViewState.BottomSheetContent() {
    lanraRioViewState?.also {
        SwiftlyLanraRio(it)
    }
}

@Composable
internal fun CouponsListViewModel.BottomSheetContent() {
    viewStateFlow.collectAsState(viewState).value.BottomSheetContent()
}

@Composable
internal fun CouponsListViewState.BottomSheetContent() {
    lanraRioViewState?.also {
        SwiftlyLanraRio(it)
    }
}
