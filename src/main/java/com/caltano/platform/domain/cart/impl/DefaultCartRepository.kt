/*
 * Each method forwards its arguments to the same-named remote call and returns that Outcome as is.
 * Nothing is stored here, so successive calls don't affect each other.
 */
package com.caltano.platform.domain.cart.impl

import com.caltano.platform.data.cart.impl.DefaultCartRemoteDataSource
import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * The cart lives on the server only: every call goes to [api] and answers with the whole cart.
 */
class DefaultCartRepository(
    val api: DefaultCartRemoteDataSource,
) {
    suspend fun getShoppingCart(): Outcome<ShoppingCart, Error> = api.getShoppingCart()

    /**
     * The quantity is passed as a String, the way the data source takes it.
     */
    suspend fun addShoppingCartItem(productId: String, quantity: String): Outcome<ShoppingCart, Error> =
        api.addShoppingCartItem(productId, quantity)

    suspend fun updateShoppingCartItemQuantity(itemId: String, quantity: String): Outcome<ShoppingCart, Error> =
        api.updateShoppingCartItemQuantity(itemId, quantity)

    /**
     * Only one item id is passed here, while CartInteractor's delete takes a cart item id and an
     * optional item id.
     */
    suspend fun deleteShoppingCartItem(itemId: String): Outcome<ShoppingCart, Error> =
        api.deleteShoppingCartItem(itemId)

    suspend fun deleteShoppingCartItems(): Outcome<ShoppingCart, Error> = api.deleteShoppingCartItems()
}
