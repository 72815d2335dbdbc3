package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel

/**
 * The cart screen's view model; its header shows the shopper's current store.
 */
interface CartViewModel {
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
}
