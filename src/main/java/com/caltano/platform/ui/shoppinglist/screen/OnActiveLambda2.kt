/*
 * Feeds network connectivity changes into the view model's state as they arrive.
 */
package com.caltano.platform.ui.shoppinglist.screen

import app.ui.callbacks.ShoppingListLoadingLambda

private class OnActiveLambda2(private val viewModel: DefaultShoppingListViewModel) {
    suspend operator fun invoke() {
        // collect suspends for as long as the isOnline flow keeps emitting.
        viewModel.networkConnectivityMonitor.isOnline.collect { isOnline ->
            viewModel.updateState(ShoppingListLoadingLambda(isOnline))
        }
    }
}
