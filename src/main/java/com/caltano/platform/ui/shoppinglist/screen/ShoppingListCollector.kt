/*
 * Forwards each emitted shopping list into the view model's state by wrapping it in
 * ShoppingListStateLambda and passing it to updateState.
 */
package com.caltano.platform.ui.shoppinglist.screen

import app.ui.callbacks.ShoppingListStateLambda
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import kotlinx.coroutines.flow.FlowCollector

private class ShoppingListCollector(
    private val viewModel: DefaultShoppingListViewModel,
) : FlowCollector<ShoppingList> {
    override suspend fun emit(value: ShoppingList) {
        viewModel.updateState(ShoppingListStateLambda(value, 0))
    }
}
