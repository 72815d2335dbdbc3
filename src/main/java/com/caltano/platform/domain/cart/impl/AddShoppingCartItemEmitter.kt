/*
 * Emits a given shopping cart into the interactor's cart state, suspending until the emit returns.
 */
package com.caltano.platform.domain.cart.impl

import com.caltano.platform.domain.cart.model.ShoppingCart

internal class AddShoppingCartItemEmitter(private val interactor: DefaultCartInteractor) {
    suspend fun run(shoppingCart: ShoppingCart) {
        interactor.cartState.emit(shoppingCart)
    }
}
