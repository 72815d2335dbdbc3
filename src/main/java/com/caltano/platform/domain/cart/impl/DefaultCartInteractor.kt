package com.caltano.platform.domain.cart.impl

import com.caltano.platform.domain.cart.impl.model.ItemQuantityUpdate
import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.EcomActionFailure
import com.caltano.platform.framework.outcome.Outcome

// Emits the cart returned after deleting a single item into the cart state.
class DeleteItemCartEmitter(private val interactor: DefaultCartInteractor) {
    suspend operator fun invoke(cart: ShoppingCart) {
        interactor.cartState.emit(cart)
    }
}

// Logs an analytics failure event when deleting a single item fails.
class DeleteItemErrorLogger(private val interactor: DefaultCartInteractor, private val itemId: String) {
    suspend operator fun invoke(error: Error) {
        // The event carries the item id fixed when this logger was built.
        interactor.logger.logEvent(
            EcomActionFailure(
                "Swipe to Delete",
                error.parseErrorForAnalytics(),
                itemId
            )
        )
    }
}

// Emits the cart returned after deleting several items into the cart state.
class DeleteItemsCartEmitter(private val interactor: DefaultCartInteractor) {
    suspend operator fun invoke(cart: ShoppingCart) {
        interactor.cartState.emit(cart)
    }
}

/**
 * Emits the cart fetched by [DefaultCartInteractor.getShoppingCart] into the cart state.
 */
class GetCartEmitter(private val interactor: DefaultCartInteractor) {
    suspend operator fun invoke(cart: ShoppingCart) {
        interactor.cartState.emit(cart)
    }
}

/**
 * Sends one saved quantity update to the cart API. On success, the quantities currently held
 * in the cart state are kept for matching items of the returned cart and the merged cart is
 * emitted; on failure, the error is forwarded to [DefaultCartInteractor.handleQuantityUpdateError].
 */
class SavedQuantityUpdateProcessor(
    private val interactor: DefaultCartInteractor,
    private val entry: Map.Entry<String, ItemQuantityUpdate>
) {
    suspend operator fun invoke() {
        // The entry key is the item id; only newQuantity is sent.
        val outcome: Outcome<ShoppingCart, Error> =
            interactor.cartRepository.api
                .updateShoppingCartItemQuantity(entry.key, entry.value.newQuantity)

        outcome
            .doOnSuccess { cart ->
                val currentItems = interactor.cartState.value.items
                // The cart state is read only after the API call returns, so quantities changed
                // while the request was in flight survive. Server quantities are used only for
                // items the state lacks.
                val reconciled = cart.items.map { item ->
                    val matched = currentItems.firstOrNull { current -> current.id == item.id }
                    // Items are matched by id, and the first match wins. For example, if the state
                    // holds quantity 3 and the server returns 2, the emitted item shows 3. Items
                    // held only in the state drop out.
                    item.copy(quantity = matched?.quantity ?: item.quantity)
                }
                interactor.cartState.emit(cart.copy(items = reconciled))
                Unit
            }
            .doOnError { error ->
                interactor.handleQuantityUpdateError(error, entry.key, entry.value)
            }
    }
}
