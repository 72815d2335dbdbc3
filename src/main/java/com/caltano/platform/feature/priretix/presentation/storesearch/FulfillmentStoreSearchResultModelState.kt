/*
 * Internal model for a store search result: stores with distances, the selected store, the search
 * query and its coordinates, whether the search used the user's location or was started by the
 * user, the fulfillment method and the user's location.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

internal data class FulfillmentStoreSearchResultModelState(
    override val commonState: CommonState,
    val stores: List<StoreSummaryWithDistance>?,
    val selectedStoreId: String?,
    val isSearchByUserLocation: Boolean,
    val isSearchInitiatedByUser: Boolean,
    val searchQuery: String?,
    val searchQueryCoordinates: SwiftlyLatLong?,
    val fulfillmentMethod: FulfillmentMethod?,
    val userLocation: SwiftlyLatLong?,
) : StateCommon {
    /**
     * Returns a copy with only commonState replaced and every other field kept; the result is
     * typed Any.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}
