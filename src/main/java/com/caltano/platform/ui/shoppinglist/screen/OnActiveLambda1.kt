/*
 * Suspending callable that starts the view model's store-update listening when invoked.
 */
package com.caltano.platform.ui.shoppinglist.screen

private class OnActiveLambda1(private val viewModel: DefaultShoppingListViewModel) {
    suspend operator fun invoke() {
        viewModel.listenToStoreUpdates()
    }
}
