/*
 * Renders the offer bottom sheet's body from a ShoppingListViewModel. It collects the view-state
 * flow as Compose state, seeded with the model's current viewState so the first composition
 * already has data. The circular core section is drawn in a top-aligned column padded by
 * mediumLarge spacing.
 */
package com.caltano.platform.compose.shoppinglist.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCore
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewModel

@Composable
public fun ShoppingListOfferBottomSheetContent(viewModel: ShoppingListViewModel) {

  val viewState = viewModel.viewStateFlow.collectAsState(viewModel.viewState).value

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.padding(top = SwiftlySpacing.mediumLarge)
  ) {
    SwiftlyCircularCore(viewState.circularCoreViewState)
  }
}
