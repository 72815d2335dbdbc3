package com.caltano.platform.ui.shoppinglist.itemslist

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel

/**
 * A shopping list's items: the active and completed parts, or the onboarding narrative when the
 * list is empty.
 */
interface ShoppingListItemsViewModel :
    MviViewModel<ShoppingListItemsArguments, ShoppingListItemsIntent, ShoppingListItemsViewState, ShoppingListItemsExternalEvent>

/**
 * The default list, shown and thought empty until the list itself arrives.
 */
internal object ShoppingListItemsModelStateFactory : ModelStateFactory {
    override fun initialModelState() = ShoppingListItemsModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        shoppingListId = ShoppingListId.DEFAULT,
        isHidden = false,
        isListEmpty = true,
    )
}
