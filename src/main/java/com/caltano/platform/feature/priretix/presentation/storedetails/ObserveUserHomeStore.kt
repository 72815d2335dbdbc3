package com.caltano.platform.feature.priretix.presentation.storedetails

import kotlinx.coroutines.flow.filterNotNull

/**
 * Observes user home store state changes and updates store details.
 * This function is called when the ViewModel is attached.
 */
internal suspend fun DefaultStoreDetailsViewModelV2.observeUserHomeStore() {
    userHomeStoreInteractor.userHomeStoreState
        .filterNotNull()
        .collect { onStoreDetailEmitted(it) }
}
