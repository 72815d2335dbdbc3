package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.domain.cart.model.ShoppingCart

/**
 * Handles cart state changes and updates the modelState.
 * This function is called when the cart interactor emits a new cart state.
 */
internal fun DefaultStoreDetailsViewModelV2.onCartChanged(cart: ShoppingCart) {
    // Update modelState when cart changes
    updateState { copy(cartHasProducts = cart.items.isNotEmpty()) }
}
