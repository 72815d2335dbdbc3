/*
 * Copies each shopper account emitted by the interactor into the view model state, using one
 * collector for the whole subscription.
 */
package com.caltano.platform.feature.priretix.presentation.map


import kotlinx.coroutines.flow.collectLatest

/**
 * Subscribes to `shopperAccountFlow` to create new state on shopper account updates.
 */
internal class DefaultStoreLocatorMapViewModelOnAttached5(
    private val viewModel: DefaultStoreLocatorMapViewModel
) {

    suspend fun execute() {
        val collector = DefaultStoreLocatorMapViewModelOnAttached5Collector(viewModel)
        // collectLatest suspends until the flow ends or the calling coroutine is cancelled.
        viewModel.shopperAccountInteractor.shopperAccountFlow.collectLatest { shopperAccountState ->
            collector.execute(shopperAccountState)
        }
    }

}
