/*
 * Asks the cart interactor to delete one item, identified by both its cart line id and its product
 * id. On an error result it hands the error to DeleteErrorToastHandler, which shows a toast.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.domain.cart.model.ShoppingCartItem

/**
 * Executes an item deletion from the cart.
 */
internal class DeleteCartItemAction(
    private val viewModel: DefaultCartViewModel,
    private val item: ShoppingCartItem,
) {
    suspend operator fun invoke() {
        val result = (viewModel.cartInteractor as DefaultCartInteractor)
            .deleteShoppingCartItem(item.id, item.productId)
        result.doOnError { error ->
            DeleteErrorToastHandler(viewModel)(error)
        }
    }
}
