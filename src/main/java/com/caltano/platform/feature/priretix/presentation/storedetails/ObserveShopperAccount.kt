package com.caltano.platform.feature.priretix.presentation.storedetails

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes shopper account changes and updates modelState accordingly.
 * This function is called when the ViewModel is attached.
 */
internal suspend fun DefaultStoreDetailsViewModelV2.observeShopperAccount() {
    shopperAccountInteractor.shopperAccountFlow.collectLatest {
        // Null accounts are passed on as well, unlike the home-store observer, which drops nulls.
        onShopperAccountChanged(it)
    }
}
