/*
 * Collects the offers list until cancelled, and each emission replaces shoppingListOffers in the
 * view model state with that list's items.
 */
package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.domain.shoppinglist.model.ShoppingListId

internal class DefaultShoppingListViewModelOnActive5(
    private val viewModel: DefaultShoppingListViewModel,
) {

    suspend operator fun invoke() {
        val flowB = viewModel.shoppingListInteractor.shoppingList(ShoppingListId.OFFERS)
        flowB.collect(DefaultShoppingListViewModelOnActive51(viewModel))
    }
}
