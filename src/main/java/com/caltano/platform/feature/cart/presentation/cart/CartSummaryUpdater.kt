package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.model.ShoppingCart
import app.cart.reducers.ShoppingCartStateReducer

/**
 * Updates the view model state from a new cart.
 */
class CartSummaryUpdater(
    private val viewModel: DefaultCartViewModel,
) {
    /**
     * Every emitted cart is turned into view state by the reducer. The second argument is always 0
     * here.
     */
    suspend operator fun invoke(cart: ShoppingCart) {
        viewModel.updateState(ShoppingCartStateReducer(cart, 0))
    }
}
