/*
 * Draws the home top bar in a column: first the search bar from the current view state, then the
 * user's current store view.
 */
package com.caltano.platform.compose.home.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar.SwiftlySearchBar
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.ui.home.AndroidHomePageViewModel
import com.caltano.platform.ui.home.DefaultHomePageViewModel
import com.caltano.platform.ui.home.HomePageViewState

@Composable
fun ColumnScope.HomeSearchBarContent(
    viewModel: AndroidHomePageViewModel,
    primaryViewState: HomePageViewState,
) {
    SwiftlySearchBar(primaryViewState.swiftlySearchBarViewState)
    // Requires the shared view model to be a DefaultHomePageViewModel, since the store view model
    // is read from it rather than from the view state.
    AndroidUsersCurrentStoreView(viewModel = (viewModel.sharedViewModel as DefaultHomePageViewModel).usersCurrentStoreViewModel)
}
