package com.caltano.platform.ui.home

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.util.slog
import kotlinx.coroutines.delay

/**
 * Sends the shopper to fulfillment setup when either preference is missing; otherwise loads home
 * content.
 */
private suspend fun DefaultHomePageViewModel.loadDataShopperAccount(
    it: ShopperAccount,
    forceLoadAfterAccountRefresh: Boolean,
) {
    slog.d { "loadData - getShopperAccount.doOnSuccess: ${it.attributes.waysToShop} / ${it.attributes.selectedStore}" }

    // Ensure both are non-null before loading home content
    if (it.attributes.waysToShop == null || it.attributes.selectedStore == null) { // Current shopper needs to complete setting
        // their delivery preferences first
        updateState(HomePageState.ShopperMissingFulfillmentInformation)
        // Lets the missing-fulfillment state be emitted before navigation begins.
        delay(200L)
        onIntent(HomePageIntent.OnNavigateToFulfillment)
    } else {
        // Both waysToShop and selectedStore are set here, and the force flag passes through
        // unchanged.
        loadHomeContent(forceLoadAfterAccountRefresh)
    }
}
