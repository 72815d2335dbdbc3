/*
 * Shows suggested delivery addresses as a selectable vertical list with a confirm button below it,
 * all driven by the view model's state. The screen collects viewStateFlow and recomposes on each
 * emission. Only an EmptyState display error replaces the list and button with an empty-state
 * view. Any other error, or no error at all, draws the same list and button.
 */
package com.caltano.platform.compose.priretix.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.priretix.presentation.savedaddresses.SuggestedDeliveryAddressViewModel
import com.caltano.platform.framework.mvi.CommonDisplayError
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
private fun ConfirmAddressButton(state: SwiftlyButtonViewState) {
    // The Box supplies the vertical spacing and the button itself gets the horizontal padding, so
    // both insets apply around the button.
    Box(modifier = Modifier.padding(vertical = SwiftlySpacing.c)) {
        SwiftlyButton(
            modifier = Modifier.padding(horizontal = SwiftlySpacing.e),
            viewState = state
        )
    }
}

@Composable
private fun SuggestedAddressList(selection: SwiftlyVerticalListViewState.Selection) {
    SwiftlyVerticalList(
        modifier = Modifier
            .padding(top = SwiftlySpacing.e, bottom = SwiftlySpacing.c)
            .testTag(
                tag = TestTag.SwiftlyVerticalListResult
            ),
        state = selection
    )
}

@Composable
fun SuggestedDeliveryAddressScreen(viewModel: SuggestedDeliveryAddressViewModel) {

    // The collection is seeded with the view model's current viewState, so the first frame has
    // content before the flow emits anything.
    val state = viewModel.viewStateFlow.collectAsState(viewModel.viewState)

    Column(modifier = Modifier.fillMaxSize()) {
        val viewState = state.value
        // Only the EmptyState case is handled differently here. The error's own details are not
        // shown for any other case.
        viewState.commonViewState.commonDisplayError?.let { commonError ->
            when (commonError) {
                is CommonDisplayError.EmptyState -> SwiftlyEmptyState(commonError.emptyStateViewState)
                else -> {
                    // For a non-empty-state error, the list and button are drawn exactly as in the
                    // no-error branch below.
                    SuggestedAddressList(viewState.suggestedAddressList)

                    ConfirmAddressButton(viewState.confirmAddressButton)
                }
            }
        } ?: run {
            // A null display error means normal content: the suggestions list followed by the
            // confirm button.
            SuggestedAddressList(viewState.suggestedAddressList)

            ConfirmAddressButton(viewState.confirmAddressButton)
        }
    }
}
