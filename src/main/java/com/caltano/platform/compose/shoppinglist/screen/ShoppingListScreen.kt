/*
 * Renders the shopping list screen as a full-size column holding a search bar, the user's current
 * store view, optional tabs, and then the products and offers item sections once data has loaded.
 * Tapping empty space in the column hides the soft keyboard and clears focus. The screen gets its
 * top-level state as a parameter. The item sections collect their own state from child view
 * models, which are reached by casting the view model to DefaultShoppingListViewModel, so any
 * other implementation fails the cast.
 */
package com.caltano.platform.compose.shoppinglist.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

import com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar.SwiftlySearchBar
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytabs.SwiftlyTabs
import com.caltano.platform.feature.storelocator.compose.userscurrentstore.AndroidUsersCurrentStoreView
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewState
import com.caltano.platform.ui.shoppinglist.screen.DefaultShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewState

@Composable
fun ShoppingListScreen(
    shoppingListViewModel: ShoppingListViewModel,
    viewState: ShoppingListViewState,
) {
    // Both locals are read here during composition because the click lambda below is not
    // composable and cannot read composition locals itself.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The clickable has no indication and a remembered interaction source, so a tap that no child
    // consumes dismisses the keyboard without a ripple.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                },
    ) {
        SwiftlySearchBar(viewState.searchBarViewState)
        AndroidUsersCurrentStoreView(viewModel = (shoppingListViewModel as DefaultShoppingListViewModel).usersCurrentStoreViewModel)
        // Tabs are drawn only when their state is non-null, and ShoppingListItems uses the same
        // check to decide whether to show offers.
        viewState.tabsViewState?.let { companion ->
            SwiftlyTabs(state = companion)
        }
        with(viewState.commonViewState) {
            // Items are shown only for Loaded or Initialized, so any other LoadState leaves
            // nothing below the header.
            if (dataLoadState == LoadState.Loaded || dataLoadState == LoadState.Initialized) {
                ShoppingListItems(shoppingListViewModel, viewState)
            }
        }
    }
}

/**
 * Shows the products section and, when tabs exist, the offers section, each sharing the screen's
 * alert state.
 */
@Composable
private fun ShoppingListItems(
    model: ShoppingListViewModel,
    state: ShoppingListViewState,
) {
    (model as DefaultShoppingListViewModel).run {
        // Each flow is seeded with the view model's current viewState, so the first frame has a
        // value before the flow emits.
        val productsListState = productsViewModel.viewStateFlow.collectAsState(productsViewModel.viewState)
        val offersListState = offersViewModel.viewStateFlow.collectAsState(offersViewModel.viewState)
        // A section is skipped when its state equals the shared empty instance, using equality and
        // not identity.
        if (productsListState.value != ShoppingListItemsViewState.empty) {
            ShoppingListSections(
                itemsViewState = productsListState.value,
                itemsViewModel = productsViewModel,
                alertViewState = state.alertViewState,
            )
        }
        // Offers are shown only when tabs are present, even if the offers state is non-empty.
        if (state.tabsViewState != null) {
            if (offersListState.value != ShoppingListItemsViewState.empty) {
                ShoppingListSections(
                    itemsViewState = offersListState.value,
                    itemsViewModel = offersViewModel,
                    alertViewState = state.alertViewState,
                )
            }
        }
    }
}
