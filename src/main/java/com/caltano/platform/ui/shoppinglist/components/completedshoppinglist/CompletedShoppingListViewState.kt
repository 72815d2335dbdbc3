/*
 * Holds the state of the completed shopping list component, marked serializable so
 * kotlinx.serialization can encode and decode it.
 */
package com.caltano.platform.ui.shoppinglist.components.completedshoppinglist

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState

import kotlinx.serialization.Serializable

@Serializable
data class CompletedShoppingListViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    val editableListViewState: SwiftlyEditableListViewState.ShoppingList? = null,
) : ViewStateCommon<CompletedShoppingListViewState>
