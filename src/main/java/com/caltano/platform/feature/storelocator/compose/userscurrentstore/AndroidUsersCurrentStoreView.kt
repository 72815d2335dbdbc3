/*
 * Renders the user's current store by collecting the view model's state flow and handing its
 * prireTix view state to SwiftlyPrireTix.
 */
package com.caltano.platform.feature.storelocator.compose.userscurrentstore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyfulfillmentselector.SwiftlyPrireTix
import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel

@Composable
public fun AndroidUsersCurrentStoreView(
  viewModel: UsersCurrentStoreViewModel
) {
  // The view model's current viewState serves as the initial value until the flow emits, and each
  // emission recomposes the view.
  val state by viewModel.viewStateFlow.collectAsState(viewModel.viewState)

  SwiftlyPrireTix(
    state.prireTixViewState,
  )
}
