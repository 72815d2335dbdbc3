/*
 * Holds the screen's internal state: shared common and child view state, plus the shopper's chosen
 * fulfillment method, ways to shop, store id and flags for which buttons show. Through copyCommon,
 * the framework can swap in new common and child state while the screen-specific fields are kept.
 */
package com.caltano.platform.feature.priretix.presentation

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

/**
 * No field has a default, so every value must be given when the state is built; the three shopper
 * fields may be null.
 */
internal data class PrireTixViewModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val selectedFulfillmentMethod: FulfillmentMethod?,
    val shopperWaysToShop: WaysToShop?,
    val shopperStoreId: String?,
    val canCancel: Boolean,
    val isShoppingCartEmpty: Boolean,
    val showFlyersButton: Boolean,
    val showSkipButton: Boolean,
    val showWaysToShopButtons: Boolean,
) : CompositeStateCommon {

    /**
     * Built on the data-class copy, so only these two fields change and every other field keeps
     * its current value.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): PrireTixViewModelState = copy(commonState = common, childrenViewState = childrenViewState)
}
