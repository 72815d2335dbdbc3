/*
 * Copies each non-null home store emitted by the interactor into the screen state.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.domain.store.model.StoreDetailV2

internal suspend fun DefaultCouponDetailsViewModel.collectUserHomeStore() {
    userHomeStoreInteractor.userHomeStoreState
        .collect { store: StoreDetailV2? ->
            store?.let {
                updateState { copy(userHomeStore = store) }
            }
        }
}
