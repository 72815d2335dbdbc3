package com.caltano.platform.domain.store.user

import com.caltano.platform.domain.store.model.StoreDetailV2
import kotlinx.coroutines.flow.StateFlow

/** The shopper's home (selected) store: null while none is set or its details are not loaded. */
interface UserHomeStoreInteractor {
    val userHomeStore: StoreDetailV2?

    val userHomeStoreState: StateFlow<StoreDetailV2?>
}
