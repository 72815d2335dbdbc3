/*
 * Collects the interactor's quantityErrorFlow into an ErrorToastCollector. The call suspends until
 * that flow completes or the calling coroutine is cancelled.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.impl.DefaultCartInteractor

/**
 * Observes quantity error flow and handles display.
 */
internal class QuantityErrorObserver(
    private val viewModel: DefaultCartViewModel,
) {
    suspend operator fun invoke() {
        (viewModel.cartInteractor as DefaultCartInteractor).quantityErrorFlow.collect(ErrorToastCollector(viewModel))
    }
}
