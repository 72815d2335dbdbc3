/*
 * Copies the home store's id into userStoreId on each non-null emission.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.domain.store.model.StoreDetailV2

internal fun DefaultStoreDetailsViewModelV2.onStoreDetailEmitted(storeDetail: StoreDetailV2) {
    updateState { copy(userStoreId = storeDetail.storeId) }
}
