/*
 * Turns the screen's view states into lazy list rows. It is called with a LazyListIntervalContent
 * and adds up to four rows in a fixed order: alert, narrative list, active editable list and
 * completed editable list. A row is added only when its state is non-null. The two MutableState
 * values are read only while invoke runs.
 */
package com.caltano.platform.compose.shoppinglist.screen

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.ActiveShoppingListViewState
import com.caltano.platform.ui.shoppinglist.components.completedshoppinglist.CompletedShoppingListViewState
import com.caltano.platform.ui.shoppinglist.itemslist.ShoppingListItemsViewState

internal class ShoppingListLazyContent(
    val alertViewState: InContentAlertViewState.Error?,
    val itemsViewState: ShoppingListItemsViewState,
    val activeListState: MutableState<ActiveShoppingListViewState>,
    val completedListState: MutableState<CompletedShoppingListViewState>,
) : Function1<LazyListIntervalContent, Unit> {
    override fun invoke(content: LazyListIntervalContent) {
        alertViewState?.let {
            // Only the alert row gets an explicit key. The other rows use the list's default keys,
            // which follow their position.
            content.item(key = "ALERT_KEY") { AlertSection(alertViewState = it) }
        }

        itemsViewState.narrativeListViewState?.let {
            content.item { NarrativeListSection(narrativeViewState = it) }
        }

        // This reads the current value when the content is built. A later change is seen only when
        // invoke runs again.
        activeListState.value.editableListViewState?.let {
            content.item { ActiveEditableListSection(editableListViewState = it) }
        }

        completedListState.value.editableListViewState?.let {
            content.item { CompletedEditableListSection(editableListViewState = it) }
        }
    }
}
