/*
 * Collects the home store flow, applying each store detail to the view state until the flow ends
 * or is cancelled.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings

import app.identity.accountsettings.StoreDetailUpdater

suspend fun DefaultAccountSettingsViewModel.observeHomeUserStore() {
    homeUserStoreInteractor.userHomeStoreState.collect { storeDetail ->
        updateState(StoreDetailUpdater(storeDetail))
    }
}
