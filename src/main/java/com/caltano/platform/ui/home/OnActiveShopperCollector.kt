/*
 * Maps the shopper account state flow and passes each mapped update to the view model.
 */
package com.caltano.platform.ui.home

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DefaultHomePageViewModel.onActiveShopperCollector() {
    shopperAccountInteractor.accountStateFlow
        .mapShopperAccountFlow()
        .collectLatest { shopperAccountUpdate ->
            shopperAccountUpdate(shopperAccountUpdate)
        }
}
