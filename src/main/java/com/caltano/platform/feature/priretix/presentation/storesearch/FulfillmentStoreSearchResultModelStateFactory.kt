/*
 * Gives the store search result view model its starting model state, built fresh on each call from
 * fixed values.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory

/** Nothing searched yet: no stores, no query, no selection. */
internal object FulfillmentStoreSearchResultModelStateFactory : ModelStateFactory {
    /**
     * Both search flags start false, and the fulfillment method, query coordinates and user
     * location start null.
     */
    override fun initialModelState() = FulfillmentStoreSearchResultModelState(
        commonState = CommonState(),
        stores = null,
        selectedStoreId = null,
        isSearchByUserLocation = false,
        isSearchInitiatedByUser = false,
        searchQuery = null,
        searchQueryCoordinates = null,
        fulfillmentMethod = null,
        userLocation = null,
    )
}
