package com.caltano.platform.feature.shoppinglist.presentation.screen

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListArguments
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListExternalEvent
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListIntent
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewModel
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListViewState

/**
 * Keeps the shopping-list screen's view model for Android, delegating the MVI contract and its child view
 * models to it.
 */
class AndroidShoppingListViewModel(vm: ShoppingListViewModel) :
    ShoppingListViewModel,
    MviViewModelWrapper<ShoppingListArguments, ShoppingListIntent, ShoppingListViewState, ShoppingListExternalEvent>(vm) {
    override val usersCurrentStoreViewModel = vm.usersCurrentStoreViewModel
    override val productsViewModel = vm.productsViewModel
    override val offersViewModel = vm.offersViewModel
}
