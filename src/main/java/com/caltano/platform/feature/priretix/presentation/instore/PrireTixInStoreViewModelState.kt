/*
 * Holds the in-store screen's immutable view-model state: the shared common and child view state,
 * plus the store list, query coordinates, selected and user store ids, zip code, fulfillment
 * method, search flag and error, most of them nullable.
 */
package com.caltano.platform.feature.priretix.presentation.instore

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

public data class PrireTixInStoreViewModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val searchUserLocation: Boolean,
    val stores: List<SwiftlySelectionViewState>?,
    val queryCoordinates: SwiftlyLatLong?,
    val selectedStoreId: String?,
    val userStoreId: String?,
    val storeZipCode: String?,
    val userFulfillmentMethod: FulfillmentMethod?,
    val inStoreError: Error?
) : CompositeStateCommon {

    /**
     * Builds a new instance through the data-class copy with only the two shared fields replaced,
     * so code typed against CompositeStateCommon can update them while every in-store field keeps
     * its value.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState
    ): PrireTixInStoreViewModelState =
        copy(
            commonState = common,
            childrenViewState = childrenViewState
        )
}
