/*
 * Declares the cart as observable state plus the calls that change it. Most changes answer with
 * the whole ShoppingCart in an Outcome, but batchChangeCartItemQuantityWithTimer and
 * markCheckoutCompleted return nothing.
 */
package com.caltano.platform.domain.cart

import com.caltano.platform.domain.cart.model.QuantityAction
import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.domain.cart.model.ShoppingCartItem
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The shopper's cart: its current state, the quantity errors and the checkout status, and the
 * calls that change it.
 */
interface CartInteractor {
    val cartState: StateFlow<ShoppingCart>
    /**
     * The value is nullable, so null stands for no CheckoutStatus at all.
     */
    val checkoutStatusFlow: StateFlow<CheckoutStatus?>
    /**
     * This is a SharedFlow, not a StateFlow, so it has no current value. An error reaches only the
     * collectors present when it is emitted, apart from any replay the implementation sets up.
     */
    val quantityErrorFlow: SharedFlow<Error>

    fun isEcommEnabled(): Boolean

    suspend fun getShoppingCart(): Outcome<ShoppingCart, Error>

    suspend fun changeShoppingCartItemQuantity(item: ShoppingCartItem, action: QuantityAction): Outcome<ShoppingCart, Error>

    /**
     * Unlike changeShoppingCartItemQuantity, this call returns no Outcome.
     */
    suspend fun batchChangeCartItemQuantityWithTimer(item: ShoppingCartItem, action: QuantityAction)

    suspend fun deleteShoppingCartItem(cartItemId: String, itemId: String?): Outcome<ShoppingCart, Error>

    suspend fun addShoppingCartItem(productId: String, itemId: String): Outcome<ShoppingCart, Error>

    suspend fun markCheckoutCompleted()

    suspend fun deleteShoppingCartItems(): Outcome<ShoppingCart, Error>

    /**
     * How the last web checkout ended.
     */
    sealed class CheckoutStatus {
        data object CheckoutComplete : CheckoutStatus()
        data object CheckoutFailed : CheckoutStatus()
    }
}
