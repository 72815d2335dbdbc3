/*
 * Renders the delivery section of a PrireTix screen inside a caller's Column. It is a ColumnScope
 * extension so that error boxes can use weight to fill the remaining height. A top-level delivery
 * error replaces all other content with a centered empty state. Otherwise three optional sections
 * render in a fixed order: the no-default-address prompt, the default address and the nearby
 * stores. A null section state draws nothing, and the stores section can show its own search error
 * instead of its list.
 */
package com.caltano.platform.compose.priretix.delivery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.container.swiftlyitemcard.SwiftlyItemCard
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.feature.priretix.presentation.delivery.DefaultAddressViewState
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewState
import com.caltano.platform.feature.priretix.presentation.delivery.NoDefaultAddressViewState
import com.caltano.platform.feature.priretix.presentation.delivery.StoresInTheAreaViewState

/**
 * Shows a title above an item card for the saved address. It draws nothing when state is null.
 */
@Composable
private fun DefaultAddress(state: DefaultAddressViewState?) {
    if (state != null) {
        SwiftlyText(
            state = state.title,
            modifier = Modifier.padding(
                start = SwiftlySpacing.e,
                top = SwiftlySpacing.h,
                end = SwiftlySpacing.e,
                bottom = SwiftlySpacing.e
            )
        )

        SwiftlyItemCard(
            state = state.itemCardViewState,
            modifier = Modifier.padding(horizontal = SwiftlySpacing.e)
        )
    }
}

@Composable
fun ColumnScope.PrireTixDeliveryView(viewState: PrireTixDeliveryViewState) {
    // Box returns Unit, so this let yields a non-null value whenever an error exists. The run
    // branch therefore executes only when deliveryErrorViewState is null.
    viewState.deliveryErrorViewState?.let { errorViewState ->
        Box(
            modifier = Modifier
                .weight(1f)
        ) {
            SwiftlyEmptyState(
                modifier = Modifier.align(Alignment.Center),
                state = errorViewState
            )
        }
    } ?: run {
        // Call order sets the vertical order, so if both address states are non-null, the prompt
        // shows above the address.
        NoDefaultAddressSelected(viewState.noDefaultAddressSelected)
        DefaultAddress(viewState.defaultAddress)
        StoresInTheArea(viewState.storesInTheArea)
    }
}

/**
 * Prompts the user to pick an address with a title and a button. The button has no onClick passed
 * here.
 */
@Composable
private fun NoDefaultAddressSelected(state: NoDefaultAddressViewState?) {
    if (state != null) {
        SwiftlyText(
            state = state.title,
            modifier = Modifier.padding(SwiftlySpacing.e)
        )
        SwiftlyButton(
            viewState = state.buttonViewState,
            modifier = Modifier.padding(horizontal = SwiftlySpacing.e)
        )
    }
}

@Composable
private fun ColumnScope.StoresInTheArea(state: StoresInTheAreaViewState?) {
    // Same Unit trick as above: the list branch runs only when state is non-null and has no search
    // error. A null state shows nothing at all.
    state?.searchErrorViewState?.let { errorState ->
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
        ) {
            SwiftlyEmptyState(
                modifier = Modifier.align(Alignment.Center),
                state = errorState
            )
        }
    } ?: state?.let {
        val verticalListViewState = state.verticalListViewState
        // The top padding separates the list from the address content above it.
        SwiftlyVerticalList(
            state = verticalListViewState,
            modifier = Modifier.padding(
                top = SwiftlySpacing.e,
                bottom = SwiftlySpacing.c
            )
        )
    }
}
