/*
 * Signs the user out: logs a telemetry event, empties the cart state if e-commerce is enabled,
 * clears authentication, then reports DidSignOut externally.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings

import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.framework.log.AuthSignout

suspend fun DefaultAccountSettingsViewModel.handleSignOut() {
    dependencies.telemetryLogger.logEvent(AuthSignout)

    // Clear Shopping Cart
    val cart = cartInteractor as DefaultCartInteractor
    // The cast above throws ClassCastException unless cartInteractor is a DefaultCartInteractor.
    if (cart.isEcommEnabled()) {
        cart.cartState.emit(ShoppingCart.EMPTY)
    }

    // Clear Authentication
    sessionInteractor.clearAuthentication()

    // Send external event
    handleExternalEvent(AccountSettingsExternalEvent.DidSignOut)
}
