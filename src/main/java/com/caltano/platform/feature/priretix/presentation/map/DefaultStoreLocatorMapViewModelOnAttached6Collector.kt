/*
 * Reduces each emitted cart to one flag in the map state: isShoppingCartEmpty is true only when
 * the cart holds no items.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.domain.cart.model.ShoppingCart

/**
 * Updates the state with the emitted cart.
 */
internal class DefaultStoreLocatorMapViewModelOnAttached6Collector(
    private val viewModel: DefaultStoreLocatorMapViewModel
) {

    fun execute(update: ShoppingCart) {
        viewModel.updateState {
            it.copy(isShoppingCartEmpty = update.items.isEmpty())
        }
    }

}
