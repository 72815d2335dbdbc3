/*
 * Sends one quantity change for a single cart item through the cart interactor. When the result
 * carries an error, it shows the generic error toast through QuantityErrorToastHandler; nothing is
 * done with a successful result here.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.domain.cart.model.QuantityAction
import com.caltano.platform.domain.cart.model.ShoppingCartItem

/**
 * Executes a quantity change for a cart item.
 */
internal class ChangeQuantityAction(
    private val viewModel: DefaultCartViewModel,
    private val item: ShoppingCartItem,
    private val action: QuantityAction,
) {
    suspend operator fun invoke() {
        val result = (viewModel.cartInteractor as DefaultCartInteractor)
            .changeShoppingCartItemQuantity(item, action)
        result.doOnError { error ->
            QuantityErrorToastHandler(viewModel)(error)
        }
    }
}
