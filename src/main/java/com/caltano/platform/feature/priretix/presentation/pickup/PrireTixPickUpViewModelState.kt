/*
 * Holds the pick-up view model's internal state: the store list, query coordinates, the selection
 * and its ways to shop, the user's store id and fulfillment method, and any pick-up error.
 * Implementing CompositeStateCommon lets shared common and child view state be replaced through
 * copyCommon.
 */
package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

internal data class PrireTixPickUpViewModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val stores: List<SwiftlySelectionViewState>?,
    val queryCoordinates: SwiftlyLatLong?,
    val selectedStoreId: String?,
    val selectedStoreWaysToShop: List<WaysToShop>,
    val searchUserLocation: Boolean,
    val userStoreId: String?,
    val storeZipCode: String?,
    val userFulfillmentMethod: FulfillmentMethod?,
    val pickUpError: Error?,
) : CompositeStateCommon {
    /**
     * Returns a new instance in which only the two shared parts change, because the data-class
     * copy carries every pick-up field over as it is.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): PrireTixPickUpViewModelState {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}
