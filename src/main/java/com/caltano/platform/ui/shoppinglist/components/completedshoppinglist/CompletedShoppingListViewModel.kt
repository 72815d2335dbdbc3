package com.caltano.platform.ui.shoppinglist.components.completedshoppinglist

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The shopping list's checked-off items, under the active ones; it sends no events of its own.
 */
interface CompletedShoppingListViewModel :
    MviViewModel<CompletedShoppingListArguments, CompletedShoppingListIntent, CompletedShoppingListViewState, Any>

/**
 * No items yet, the section expanded, the default list until the arguments name one.
 */
internal object CompletedShoppingListModelStateFactory : ModelStateFactory {
    override fun initialModelState() = DefaultCompletedShoppingListViewModel.CompletedShoppingListModelState(
        commonState = CommonState(),
        shoppingListState = emptyList(),
        isListExpanded = true,
        shoppingListId = ShoppingListId.DEFAULT,
    )
}
