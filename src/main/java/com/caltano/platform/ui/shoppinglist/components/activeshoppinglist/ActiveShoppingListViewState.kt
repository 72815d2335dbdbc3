/*
 * Holds the state of the active shopping list component: the shared common view state, plus an
 * editable list state that stays null until a list is available.
 */
package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState

data class ActiveShoppingListViewState(
    override val commonViewState: CommonViewState,
    val editableListViewState: SwiftlyEditableListViewState.ShoppingList?,
) : ViewStateCommon<ActiveShoppingListViewState>
