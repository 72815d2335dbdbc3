package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest cart and updates the view model state.
 */
internal class CartStateObserver(
    private val viewModel: DefaultCartViewModel,
) {
    /**
     * collectLatest cancels an unfinished update when a newer cart arrives, so only the latest
     * cart reaches the state. This suspends until the flow ends or the caller is cancelled.
     */
    suspend operator fun invoke() {
        (viewModel.cartInteractor as DefaultCartInteractor).cartState.collectLatest { cart ->
            CartSummaryUpdater(viewModel)(cart)
        }
    }
}
