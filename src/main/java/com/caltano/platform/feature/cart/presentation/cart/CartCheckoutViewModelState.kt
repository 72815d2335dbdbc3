/*
 * Checkout view-model state that pairs the shared common and child view state with a close flag, a
 * completion flag, an order id and an optional WaysToShop.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class CartCheckoutViewModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val closeEnabled: Boolean,
    val checkoutCompleted: Boolean,
    val orderId: String,
    val shopperWaysToShop: WaysToShop?,
) : CompositeStateCommon {

    /**
     * Replaces only the two shared parts and keeps every checkout field unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): CartCheckoutViewModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}
