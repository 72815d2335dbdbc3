/*
 * Saves loaded details and their departments in one state update, then fetches direction
 * coordinates in the background only if none are known yet.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.domain.store.model.StoreDetailV2

internal fun DefaultStoreDetailsViewModelV2.onStoreDetailLoaded(storeDetail: StoreDetailV2) {
    updateState { copy(storeDetails = storeDetail, storeDepartments = storeDetail.departments) }
    if (modelState.searchQueryCoordinates == null) {
        launchAttached { grabCoordinatesForDirections(storeDetail) }
    }
}
