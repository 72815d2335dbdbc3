/*
 * Collects the shopper account flow, applying each account info to the view state until the flow
 * ends or is cancelled.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings

import app.identity.accountsettings.ShopperAccountUpdater

suspend fun DefaultAccountSettingsViewModel.observeShopperAccount() {
    shopperAccountInteractor.shopperAccountWithAuthFlow.collect { info ->
        updateState(ShopperAccountUpdater(info))
    }
}
