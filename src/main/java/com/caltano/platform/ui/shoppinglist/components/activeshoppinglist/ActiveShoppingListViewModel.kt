package com.caltano.platform.ui.shoppinglist.components.activeshoppinglist

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The shopping list's items still to get: edit, check off, delete, reorder, find a write-in.
 */
interface ActiveShoppingListViewModel :
    MviViewModel<ActiveShoppingListArguments, ActiveShoppingListIntent, ActiveShoppingListViewState, ActiveShoppingListExternalEvent>
