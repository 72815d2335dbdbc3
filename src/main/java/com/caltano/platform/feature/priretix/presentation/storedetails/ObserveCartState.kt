package com.caltano.platform.feature.priretix.presentation.storedetails

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes cart state changes and updates modelState accordingly.
 * This function is called when the ViewModel is attached.
 */
internal suspend fun DefaultStoreDetailsViewModelV2.observeCartState() {
    cartInteractor.cartState.collectLatest {
        // Runs for every emitted cart.
        onCartChanged(it)
    }
}
