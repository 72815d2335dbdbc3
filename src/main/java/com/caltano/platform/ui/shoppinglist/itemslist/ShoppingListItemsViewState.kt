/*
 * Holds the view state for the shopping list items section: the shared common state, an optional
 * narrative list state and a hidden flag, plus a preset starting value.
 */
package com.caltano.platform.ui.shoppinglist.itemslist

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyNarrativeListViewState

data class ShoppingListItemsViewState(
    override val commonViewState: CommonViewState,
    val narrativeListViewState: SwiftlyNarrativeListViewState?,
    val isHidden: Boolean,
) : ViewStateCommon<ShoppingListItemsViewState> {
    companion object {
        /**
         * Starting value with no narrative list state and the section marked hidden.
         */
        val empty = ShoppingListItemsViewState(
            commonViewState = CommonViewState(),
            narrativeListViewState = null,
            isHidden = true,
        )
    }
}
