/*
 * After the cart is emptied, refreshes the shopper account through updateShopperAccount.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.domain.cart.model.ShoppingCart

internal suspend fun DefaultStoreLocatorMapViewModel.emptyShoppingCartUpdateShopperAccount(
    cart: ShoppingCart,
) {
    updateShopperAccount()
}
