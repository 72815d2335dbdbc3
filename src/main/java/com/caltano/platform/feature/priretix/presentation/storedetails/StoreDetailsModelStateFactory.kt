/*
 * Builds the starting model state for the store details view model; each call returns a new
 * StoreDetailsModelStateV2 from the same fixed values.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/** Store details start with no store loaded and nothing expanded; onAttached sets the store id. */
internal object StoreDetailsModelStateFactory : ModelStateFactory {
    /**
     * The store details, fulfillment method, the shopper's store, ways to shop and every location
     * or coordinate field start null, both lists start empty, and all four flags start false.
     */
    override fun initialModelState(): ModelState = DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2(
        storeId = "",
        storeDetails = null,
        storeTimetableExpanded = false,
        storeDepartments = emptyList(),
        expandedDepartments = emptyList(),
        settingStore = false,
        cartHasProducts = false,
        selectedFulfillmentMethod = null,
        showFlyersButton = false,
        userStoreId = null,
        userWaysToShop = null,
        usersLocation = null,
        userHomeStoreCoordinates = null,
        searchQueryCoordinates = null,
        commonState = CommonState(),
    )
}
