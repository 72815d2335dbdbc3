/*
 * Builds one shopping list section as a lazy column with an optional error alert, an optional
 * narrative list, and then the active and completed editable lists. The narrative list comes from
 * the items view state passed in. The active and completed lists come from two child view models,
 * reached by casting to DefaultShoppingListItemsViewModel and collected as Compose state. Each
 * element becomes one lazy item only when its state is non-null, so the order is fixed as alert,
 * narrative, active, completed.
 */
package com.caltano.platform.compose.shoppinglist.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.container.swiftlyeditablelist.SwiftlyEditableList
import com.caltano.platform.componentlibrary.compose.molecule.alert.InContentAlert
import com.caltano.platform.componentlibrary.compose.molecule.swiftlynarrative.SwiftlyNarrativeList
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.shoppinglist.itemslist.DefaultShoppingListItemsViewModel
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewModel
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewState
import com.caltano.platform.util.testTag.TestTag

/**
 * ShoppingListItems calls this once for products and once for offers with the same alert, so an
 * error appears in every section shown.
 */
@Composable
fun ShoppingListSections(
    itemsViewState: ShoppingListItemsViewState,
    itemsViewModel: ShoppingListItemsViewModel,
    alertViewState: InContentAlertViewState.Error?,
) {
    (itemsViewModel as DefaultShoppingListItemsViewModel).run {
        // Seeding with the current viewState gives the first frame a value, and later emissions
        // recompose only this section.
        val activeListState = activeShoppingListViewModel.viewStateFlow.collectAsState(activeShoppingListViewModel.viewState)
        val completedListState = completedShoppingListViewModel.viewStateFlow.collectAsState(completedShoppingListViewModel.viewState)
        // Each call creates its own LazyColumn, so the products and offers sections scroll
        // independently within the parent column.
        LazyColumn {
            // A null alert adds no item, so the narrative list moves to the top.
            alertViewState?.let { alert ->
                item {
                    InContentAlert(
                        viewState = alert,
                    )
                }
            }
            itemsViewState.narrativeListViewState?.let { narrativeList ->
                item {
                    SwiftlyNarrativeList(
                        state = narrativeList,
                        modifier =
                            Modifier.padding(
                                horizontal = SwiftlySpacing.horizontalPadding,
                                vertical = SwiftlySpacing.verticalPadding,
                            ),
                    )
                }
            }
            // Separate test tags let UI tests tell the active list from the completed list.
            activeListState.value.editableListViewState?.let { activeEditableList ->
                item {
                    SwiftlyEditableList(
                        modifier = Modifier.testTag(TestTag.ShoppingListItemsActive),
                        state = activeEditableList,
                    )
                }
            }
            // The completed list is omitted entirely when its editable state is null, with no
            // placeholder item.
            completedListState.value.editableListViewState?.let { completedEditableList ->
                item {
                    SwiftlyEditableList(
                        modifier = Modifier.testTag(TestTag.ShoppingListItemsComplete),
                        state = completedEditableList,
                    )
                }
            }
        }
    }
}
