/*
 * Shows a coupon bottom sheet as a padded column of up to three optional parts: an empty state, a
 * horizontal coupon card and a button, each drawn only when its view state is non-null. The public
 * overload collects the view model's flow and seeds it with the current viewState, then passes the
 * plain value to the private overload, which only lays out.
 */
package com.caltano.platform.compose.flyers.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhcouponcard.SwiftlyHCouponCard
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponViewModel
import com.caltano.platform.flyers.presentation.coupon.FlyerCouponViewState

@Composable
fun FlyerCouponBottomSheetContent(viewModel: FlyerCouponViewModel) {
    FlyerCouponBottomSheetContent(viewModel.viewStateFlow.collectAsState(viewModel.viewState).value)
}

@Composable
private fun FlyerCouponBottomSheetContent(state: FlyerCouponViewState) {
    // Call order fixes the vertical order. If every view state is present, they stack as empty
    // state, then coupon card, then button.
    Column(modifier = Modifier.padding(top = SwiftlySpacing.c)) {
        state.emptyStateViewState?.let { viewState ->
            SwiftlyEmptyState(state = viewState)
        }
        state.hCouponCardViewState?.let { viewState ->
            SwiftlyHCouponCard(state = viewState)
        }
        state.buttonViewState?.let { viewState ->
            SwiftlyButton(
                    viewState = viewState,
                    modifier = Modifier.padding(SwiftlySpacing.e)
            )
        }
    }
}
