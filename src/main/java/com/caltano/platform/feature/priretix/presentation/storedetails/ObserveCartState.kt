package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes cart state changes and updates modelState accordingly.
 * This function is called when the ViewModel is attached.
 */
internal suspend fun DefaultStoreDetailsViewModelV2.observeCartState() {
    (cartInteractor as DefaultCartInteractor).cartState.collectLatest {
        // Runs for every emitted cart; the cast above requires a DefaultCartInteractor.
        onCartChanged(it)
    }
}
