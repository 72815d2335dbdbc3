/*
 * Asks the interactor for the shopping cart on each true value received, and false values are
 * ignored.
 */
package com.caltano.platform.domain.cart.impl

import kotlinx.coroutines.flow.FlowCollector

internal class ShoppingCartRefresher(private val interactor: DefaultCartInteractor): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            interactor.getShoppingCart()
        }
    }
}
