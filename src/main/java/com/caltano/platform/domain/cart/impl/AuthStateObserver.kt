package com.caltano.platform.domain.cart.impl

import kotlinx.coroutines.flow.distinctUntilChanged

internal class AuthStateObserver(private val interactor: DefaultCartInteractor) {
    // Reloads the cart each time the user becomes authenticated.
    suspend fun run() {
        // Several statuses can map to the same boolean, so distinctUntilChanged stops repeated
        // reloads while the user stays authenticated.
        AuthenticatedStatusFlow(interactor.authManager.authenticationStatus)
            .distinctUntilChanged()
            .collect(ShoppingCartRefresher(interactor))
    }
}
