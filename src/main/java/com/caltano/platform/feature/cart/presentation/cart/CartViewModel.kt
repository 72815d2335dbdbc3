package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.feature.currentstore.presentation.UsersCurrentStoreViewModel
import com.caltano.platform.framework.mvi.ScreenViewModel

/**
 * The cart screen's view model; its header shows the shopper's current store.
 */
interface CartViewModel : ScreenViewModel<CartArguments, CartIntent, CartViewState, CartExternalEvent> {
    val usersCurrentStoreViewModel: UsersCurrentStoreViewModel
}
