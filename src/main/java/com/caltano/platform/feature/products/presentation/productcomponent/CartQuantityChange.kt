/*
 * Applies a quantity change to a cart item, choosing by configuration between a timer-batched
 * request and an immediate one.
 */
package com.caltano.platform.feature.products.presentation.productcomponent

import com.caltano.platform.domain.cart.model.QuantityAction
import com.caltano.platform.domain.cart.model.ShoppingCartItem

private suspend fun DefaultProductComponentViewModel.cartQuantityChange(
    cartItem: ShoppingCartItem,
    quantity: QuantityAction
) {
    val configuration = viewModelDependencies.configProvider
    // Batched requests are sent after a timer and report no outcome here
    if (configuration.ecommConfiguration.isBatchItemQuantityRequestsEnabled) {
        cartInteractor.batchChangeCartItemQuantityWithTimer(cartItem, quantity)
    } else {
        // Only this immediate path surfaces failures. The error value is dropped, and the generic
        // quantity-change error handler runs instead.
        cartInteractor.changeShoppingCartItemQuantity(cartItem, quantity).doOnError {
            onCartQuantityChangeError()
        }
    }
}
