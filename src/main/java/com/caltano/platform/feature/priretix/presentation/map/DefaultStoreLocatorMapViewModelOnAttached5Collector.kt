/*
 * Writes an emitted shopper account into the view model state; the copy replaces only the
 * shopperAccount field and keeps every other field as it was.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.domain.auth.model.ShopperAccount

/**
 * Updates the state with the emitted shopper account.
 */
internal class DefaultStoreLocatorMapViewModelOnAttached5Collector(
    private val viewModel: DefaultStoreLocatorMapViewModel
) {

    fun execute(shopperAccountState: ShopperAccount) {
        viewModel.updateState {
            it.copy(shopperAccount = shopperAccountState)
        }
    }

}
