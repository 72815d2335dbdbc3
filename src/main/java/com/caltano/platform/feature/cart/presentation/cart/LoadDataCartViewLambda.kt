package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.model.ShoppingCart

/**
 * Ignores the shoppingCart argument and only logs the view event, the same as
 * LoadDataShoppingCartLambda.
 */
internal class LoadDataCartViewLambda(
    private val viewModel: DefaultCartViewModel
) : suspend (ShoppingCart) -> Unit {

    /**
     * Logs the cart view event once the [shoppingCart] is loaded.
     */
    override suspend operator fun invoke(shoppingCart:  ShoppingCart) {
        // Log cart view event
        viewModel.logCartViewEvent()
    }
}
