/*
 * Names the shopper actions the cart view model handles. Data objects mark taps and dialog actions
 * that carry no data; only the cart item click carries a value.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.framework.mvi.Intent

/**
 * What the shopper does on the cart screen.
 */
sealed class CartIntent : Intent {
    data object OnCheckoutClick : CartIntent()
    data object OnInStoreCouponsClicked : CartIntent()
    data object OnLogInDialogDismissed : CartIntent()
    data object OnShoppingListClicked : CartIntent()
    data object OnSignUpDialogActionClicked : CartIntent()
    data object OnStartShoppingClick : CartIntent()
    data object OnSuccessfulCheckoutToastClicked : CartIntent()

    /**
     * The product id of the tapped cart row.
     */
    data class OnCartItemClicked(val productId: String) : CartIntent()
}
