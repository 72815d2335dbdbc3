/*
 * Holds the products section's model: shared common and child view state, the product card states,
 * an optional store id, and nested product id lists.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

data class FlyerProductsModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val hProductCardViewStates: List<SwiftlyHProductCardViewState>,
    val storeId: String?,
    val productIds: List<List<String>>
) : CompositeStateCommon {

    /**
     * Swaps in new shared state through copy, leaving the cards, store id and product ids
     * untouched.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState
    ): FlyerProductsModelState {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}
