/*
 * Renders the in-store section inside a column. When the view state carries an error state, that
 * empty state is shown alone, centred in the column's leftover space. Otherwise the section stacks
 * a search bar, a current-location button and, if present, the nearby-stores list.
 */
package com.caltano.platform.compose.priretix.instore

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
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewState
import com.caltano.platform.feature.priretix.presentation.instore.StoresInTheAreaViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * This is an extension on ColumnScope so that Modifier.weight can be used. The error branch and
 * the normal branch exclude each other, so the search bar and location button disappear whenever
 * an error state is set.
 */
@Composable
internal fun ColumnScope.PrireTixInStoreView(viewState: PrireTixInStoreViewState) {
    // The property is copied into a local so the null check smart-casts it for the
    // SwiftlyEmptyState call.
    val inStoreErrorViewState = viewState.inStoreErrorViewState
    if (inStoreErrorViewState != null) {
        // weight(1f) makes the box fill the column's remaining height. Without it the empty state
        // would be centred only within its own size and would sit at the top.
        Box(modifier = Modifier.weight(1f)) {
            SwiftlyEmptyState(
                state = inStoreErrorViewState,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    } else {
        // The same spacing value pads the search bar vertically and the button horizontally.
        val spacing = SwiftlySpacing.e
        SwiftlySearchBar(
            state = viewState.searchBarViewState,
            modifier = Modifier.padding(vertical = spacing),
        )

        SwiftlyButton(
            viewState = viewState.currentLocationButtonViewState,
            modifier = Modifier.padding(horizontal = spacing),
        )

        StoresInTheArea(viewState.storesInTheArea)
    }
}

@Composable
private fun StoresInTheArea(state: StoresInTheAreaViewState?) {
    // A null state renders nothing, so the search bar and button still show, with no list below
    // them.
    if (state != null) {
        // The list gets padding of size e at the top and size c at the bottom. The test tag lets
        // UI tests locate the result list.
        SwiftlyVerticalList(
            state = state.verticalListViewState,
            modifier = Modifier
                .padding(top = SwiftlySpacing.e, bottom = SwiftlySpacing.c)
                .testTag(TestTag.SwiftlyVerticalListResult),
        )
    }
}
