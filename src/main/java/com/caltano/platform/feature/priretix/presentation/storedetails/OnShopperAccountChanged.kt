package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop

/**
 * Handles shopper account changes and updates the modelState.
 * This function is called when the shopper account interactor emits a new account.
 */
internal fun DefaultStoreDetailsViewModelV2.onShopperAccountChanged(account: ShopperAccount?) {
    // Update modelState when shopper account changes
    updateState { copy(userWaysToShop = account?.attributes?.waysToShop?.let(WaysToShop::fromValue)) }
}
