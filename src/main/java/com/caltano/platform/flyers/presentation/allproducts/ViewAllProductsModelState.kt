/*
 * Holds the all-products model state: shared common and children view state, product card states,
 * an optional store id, the upcs list and a rerender flag.
 */
package com.caltano.platform.flyers.presentation.allproducts

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

data class ViewAllProductsModelState (
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val hProductCardViewStates: List<SwiftlyHProductCardViewState>,
    val storeId: String?,
    val upcs: List<String>,
    val forceRerender: Boolean
): CompositeStateCommon {
    /**
     * Swaps in only the two shared states through copy, so the cards, store id, upcs and
     * forceRerender stay unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState) =
        copy(commonState = common, childrenViewState = childrenViewState)
}
