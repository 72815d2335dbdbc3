/*
 * On attach, mirrors the user's home store into state. Each non-null StoreDetailV2 emitted by the
 * interactor's userHomeStoreState becomes a StoreDetailLoaded update.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.domain.store.user.DefaultHomeUserStoreInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import storelocatorlambdas.StoreDetailLoaded

internal suspend fun DefaultStoreLocatorMapViewModel.onAttachedUserHomeStore() {
    val homeStoreInteractor = userHomeStoreInteractor
    val homeStore: Flow<StoreDetailV2?> = (homeStoreInteractor as DefaultHomeUserStoreInteractor).userHomeStoreState
    val filteredFlow = homeStore.filterNotNull()
    // collect suspends here and returns only once the flow completes.
    filteredFlow.collect { storeDetail ->
        updateState(StoreDetailLoaded(storeDetail, 0))
    }
}
