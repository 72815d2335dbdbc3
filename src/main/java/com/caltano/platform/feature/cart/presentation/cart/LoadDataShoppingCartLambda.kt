/*
 * Logs the view model's cart view event for each cart passed in; the cart's contents go unused.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.model.ShoppingCart

internal class LoadDataShoppingCartLambda(
    private val viewModel: DefaultCartViewModel
) : suspend (ShoppingCart) -> Unit {

    override suspend fun invoke(shoppingCart: ShoppingCart) {
        viewModel.logCartViewEvent()
    }
}
