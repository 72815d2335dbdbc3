package com.caltano.platform.domain.store.user

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod
import kotlinx.coroutines.flow.StateFlow

/** The shopper's home (selected) store: null while none is set or its details are not loaded. */
interface UserHomeStoreInteractor {
    val userHomeStore: StoreDetailV2?

    val userHomeStoreState: StateFlow<StoreDetailV2?>

    /** The home store if it offers [fulfillmentMethod] (any home store when the method is null). */
    fun getHomeStoreForFulfillmentMethod(fulfillmentMethod: FulfillmentMethod?): StoreDetailV2? =
        userHomeStore?.takeIf { store ->
            fulfillmentMethod == null || store.waysToShop.any { it.toFulfillmentMethod() == fulfillmentMethod }
        }
}
