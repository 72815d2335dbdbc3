package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.domain.auth.DefaultShopperAccountInteractor
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes shopper account changes and updates modelState accordingly.
 * This function is called when the ViewModel is attached.
 */
internal suspend fun DefaultStoreDetailsViewModelV2.observeShopperAccount() {
    (shopperAccountInteractor as DefaultShopperAccountInteractor).shopperAccountFlow.collectLatest {
        // Null accounts are passed on as well, unlike the home-store observer, which drops nulls.
        onShopperAccountChanged(it)
    }
}
