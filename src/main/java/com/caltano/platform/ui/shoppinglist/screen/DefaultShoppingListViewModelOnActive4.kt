/*
 * Collects the default shopping list until cancelled, passing each emitted list to a collector
 * bound to the view model.
 */
package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId

internal class DefaultShoppingListViewModelOnActive4(
    private val viewModel: DefaultShoppingListViewModel,
) {

    suspend operator fun invoke() {
        val flowB = viewModel.shoppingListInteractor.shoppingList(ShoppingListId.DEFAULT)
        flowB.collect(DefaultShoppingListViewModelOnActive41(viewModel))
    }
}
