package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.model.ShoppingCart

/**
 * Updates the view model state from a new cart.
 */
internal class CartSummaryUpdater(
    private val viewModel: DefaultCartViewModel,
) {
    /**
     * Every emitted cart is turned into view state by the reducer. The second argument is always 0
     * here.
     */
    suspend operator fun invoke(cart: ShoppingCart) {
        viewModel.updateState { copy(shoppingCart = cart) }
    }
}
