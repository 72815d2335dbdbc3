/*
 * Holds the on-sale-for-you screen's state: the shared common and child view state, plus the
 * title, an optional store id and the product card states to show.
 */
package com.caltano.platform.feature.products.presentation.onsaleforyou

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState

data class OnSaleForYouModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val title: String,
    val storeId: String?,
    val vProductCardViewStates: List<SwiftlyVProductCardViewState>
) : CompositeStateCommon {

    /**
     * Swaps only the two shared parts and keeps the title, store id and cards as they are.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): OnSaleForYouModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}
