/*
 * Holds the delivery screen's full model state: the shared common and child view state, plus the
 * address, store list, query, selection, fulfillment, error and visibility fields, most of them
 * nullable. The framework calls copyCommon to swap only the shared part through copy, which leaves
 * every delivery field unchanged.
 */
package com.caltano.platform.feature.priretix.presentation.delivery

import com.caltano.platform.domain.priretix.model.ShopperAddress
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.util.coordinates.SwiftlyLatLong

data class PrireTixDeliveryViewModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val shopperDefaultAddress: ShopperAddress?,
    val stores: List<SwiftlySelectionViewState>?,
    val queryCoordinates: SwiftlyLatLong?,
    val lastQueryPostalCode: String?,
    val selectedStoreId: String?,
    val userStoreId: String?,
    val userFulfillmentMethod: FulfillmentMethod?,
    val searchError: Error?,
    val deliveryError: Error?,
    val isViewVisible: Boolean
) : CompositeStateCommon {

    /**
     * Returns a new instance instead of changing this one, so the caller must keep the returned
     * value.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState
    ): PrireTixDeliveryViewModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}
