/*
 * Wraps the shared cart and web checkout view models in Android classes that implement each view
 * model interface. MviViewModelWrapper gets the wrapped model with its argument, intent, view
 * state and event types, and each class copies the single extra property its interface adds from
 * that model.
 */
package com.caltano.platform.cart.presentation.cart

import com.caltano.platform.feature.cart.presentation.cart.CartArguments
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutArguments
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutIntent
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutViewModel
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutViewState
import com.caltano.platform.feature.cart.presentation.cart.CartExternalEvent
import com.caltano.platform.feature.cart.presentation.cart.CartIntent
import com.caltano.platform.feature.cart.presentation.cart.CartViewModel
import com.caltano.platform.feature.cart.presentation.cart.CartViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Keeps the cart view model for Android, delegating the MVI contract to it.
 */
class AndroidCartViewModel(vm: CartViewModel) :
    CartViewModel,
    MviViewModelWrapper<CartArguments, CartIntent, CartViewState, CartExternalEvent>(vm) {
    /**
     * Read once when the wrapper is built, so this holds the instance the wrapped model exposed
     * then.
     */
    override val usersCurrentStoreViewModel = vm.usersCurrentStoreViewModel
}

/**
 * Keeps the web checkout's view model for Android, delegating the MVI contract to it.
 */
class AndroidCartCheckoutViewModel(vm: CartCheckoutViewModel) :
    CartCheckoutViewModel,
    MviViewModelWrapper<CartCheckoutArguments, CartCheckoutIntent, CartCheckoutViewState, ExternalEvent>(vm) {
    /**
     * Also captured once at construction from the wrapped checkout model.
     */
    override val webViewComponentViewModel = vm.webViewComponentViewModel
}
