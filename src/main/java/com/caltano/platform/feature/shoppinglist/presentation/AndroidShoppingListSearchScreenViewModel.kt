/*
 * Wraps a shopping-list search screen view model so Android can hold it. MviViewModelWrapper takes
 * the MVI contract, and the three child view models are read from the wrapped model once, at
 * construction, and exposed as those same objects.
 */
package com.caltano.platform.feature.shoppinglist.presentation

import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenArguments
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenExternalEvent
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenViewModel
import com.caltano.platform.ui.shoppinglist.search.ShoppingListSearchScreenViewState

/**
 * Keeps the shopping-list search screen's view model for Android, delegating the MVI contract and its child view
 * models to it.
 */
internal class AndroidShoppingListSearchScreenViewModel(vm: ShoppingListSearchScreenViewModel) :
    ShoppingListSearchScreenViewModel,
    MviViewModelWrapper<ShoppingListSearchScreenArguments, Intent, ShoppingListSearchScreenViewState, ShoppingListSearchScreenExternalEvent>(vm) {
    /**
     * Read once at construction, so if the wrapped model later returned a different child, this
     * property would still hold the first one.
     */
    override val shoppingListSearchOptionsViewModel = vm.shoppingListSearchOptionsViewModel
    override val shoppingListSearchResultViewModel = vm.shoppingListSearchResultViewModel
    override val usersCurrentStoreViewModel = vm.usersCurrentStoreViewModel
}
