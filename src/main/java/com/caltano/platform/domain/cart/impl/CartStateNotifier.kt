/*
 * Collects the interactor's shoppingCartUpdates into a ShoppingCartEvents collector, suspending
 * while collection runs.
 */
package com.caltano.platform.domain.cart.impl

internal class CartStateNotifier(private val interactor: DefaultCartInteractor) {
    suspend fun run() {
        interactor.shoppingCartUpdates.collect(ShoppingCartEvents(interactor))
    }
}
