/*
 * Holds the whole internal state of the store locator map screen: map and search coordinates, the
 * loaded store list, the user's and the selected store's shopping options, cart and
 * location-permission flags, and the store update load state. Through CompositeStateCommon, shared
 * common state is swapped in by copyCommon while the screen's own fields carry over unchanged.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.domain.store.model.StoreSummaryV2
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Only mapCoordinates among the coordinates is required; search coordinates, user location, stores
 * and selection may be null.
 */
data class StoreLocatorMapViewModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val storeRequestId: String,
    val shouldUpdateMapZoom: Boolean,
    val showExtendedMilesEmptyState: Boolean,
    val mapCoordinates: SwiftlyLatLong,
    val searchCoordinates: SwiftlyLatLong?,
    val usersStoreId: String?,
    val userWaysToShop: WaysToShop?,
    val stores: List<StoreSummaryV2>?,
    val selectedStoreId: String?,
    val selectedStoreWaysToShop: List<WaysToShop>?,
    val isShoppingCartEmpty: Boolean,
    val fulfillmentMethod: FulfillmentMethod?,
    val userLocation: SwiftlyLatLong?,
    val hasUserLocationPermission: Boolean,
    val storeUpdateState: LoadState,
    val showFlyersButton: Boolean,
    val searchAllStores: Boolean,
) : CompositeStateCommon {

    /**
     * The generated data class copy replaces just these two shared pieces, so storeRequestId,
     * stores and every other field keep their current values.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): StoreLocatorMapViewModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}
