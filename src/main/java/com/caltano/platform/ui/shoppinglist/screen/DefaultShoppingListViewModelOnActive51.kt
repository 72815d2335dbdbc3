package com.caltano.platform.ui.shoppinglist.screen

import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import kotlinx.coroutines.flow.FlowCollector

// Stores the items of every emitted offers list in the model state
internal class DefaultShoppingListViewModelOnActive51(
    private val viewModel: DefaultShoppingListViewModel,
) : FlowCollector<ShoppingList> {

    override suspend fun emit(value: ShoppingList) {
        // Replaces the whole offers list on each emission, so the newest one wins.
        viewModel.updateState { copy(shoppingListOffers = value.items) }
    }
}
