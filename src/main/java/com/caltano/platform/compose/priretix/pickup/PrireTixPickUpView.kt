/*
 * Renders the pick-up content as a ColumnScope extension so it can use weight. The nullable
 * pickUpErrorViewState picks one of two layouts, and the other fields are read only when it is
 * null. StoresInTheArea gets its nullable state directly and handles null itself.
 */
package com.caltano.platform.compose.priretix.pickup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyemptystate.SwiftlyEmptyState
import com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar.SwiftlySearchBar
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewState
import com.caltano.platform.feature.priretix.presentation.pickup.PickUpStoresInTheAreaViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * Displays the empty state when one is set; otherwise a search bar, a button and
 * the list of stores in the area.
 */
@Composable
public fun ColumnScope.PrireTixPickUpView(viewState: PrireTixPickUpViewState) {
    val emptyStateViewState = viewState.pickUpErrorViewState

    if (emptyStateViewState != null) {
        // weight(1f) makes the Box take the height left in the column, so Alignment.Center centers
        // the empty state in that space.
        Box(modifier = Modifier.weight(1f)) {
            SwiftlyEmptyState(
                emptyStateViewState,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    } else {
        // The search bar and the button below are drawn even when storesInTheArea is null.
        SwiftlySearchBar(
            state = viewState.searchBarViewState,
            modifier = Modifier.padding(vertical = SwiftlySpacing.contentPadding),
        )

        SwiftlyButton(
            viewState = viewState.currentLocationButtonViewState,
            modifier = Modifier.padding(horizontal = SwiftlySpacing.contentPadding),
        )

        StoresInTheArea(
            state = viewState.storesInTheArea,
        )
    }
}

@Composable
private fun StoresInTheArea(state: PickUpStoresInTheAreaViewState?) {
    // A null state draws nothing, leaving the search controls with no list under them.
    if (state != null) {
        // The test tag gives UI tests a fixed handle on the result list.
        SwiftlyVerticalList(
            state = state.verticalListViewState,
            modifier = Modifier
                .padding(vertical = SwiftlySpacing.listPadding)
                .testTag(TestTag.SwiftlyVerticalListResult),
        )
    }
}
