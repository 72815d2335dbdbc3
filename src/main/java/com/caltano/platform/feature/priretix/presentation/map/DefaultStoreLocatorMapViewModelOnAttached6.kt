/*
 * Keeps the map state in step with the cart: each cart emitted by the cart interactor's cartState
 * flow goes to one reused collector, which records whether the cart is empty.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.domain.cart.impl.DefaultCartInteractor

import kotlinx.coroutines.flow.collectLatest

/**
 * Subscribes to `cartState` to create new state on cart update
 */
internal class DefaultStoreLocatorMapViewModelOnAttached6(
    private val viewModel: DefaultStoreLocatorMapViewModel
) {

    suspend fun execute() {
        val collector = DefaultStoreLocatorMapViewModelOnAttached6Collector(viewModel)
        (viewModel.cartInteractor as DefaultCartInteractor).cartState.collectLatest { update ->
            collector.execute(update)
        }
    }

}
