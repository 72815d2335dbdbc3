package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState

data class BriveTecPageProductListModelState(
    // Common state
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,

    // Custom state
    val productIds: List<String>,
    val productsOrderingPositions: Map<String, Int>,
    val title: String,
    val storeId: String?,
    val screenAttributes: Map<String, String>,
    val vProductCardViewStates: List<SwiftlyVProductCardViewState>,
) : CompositeStateCommon {

    /**
     * Only commonState and childrenViewState are replaced here; product ids, ordering positions,
     * title, store id, screen attributes and card view states carry over unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): BriveTecPageProductListModelState {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}

/** The list starts empty, with no store, until its arguments and the home store arrive. */
internal object BriveTecPageProductListModelStateFactory : ModelStateFactory {
    override fun initialModelState() = BriveTecPageProductListModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        productIds = emptyList(),
        productsOrderingPositions = emptyMap(),
        title = "",
        storeId = null,
        screenAttributes = emptyMap(),
        vProductCardViewStates = emptyList(),
    )
}

/** A product list section: its common state and, once there are cards, the horizontal list under the section's title. */
data class BriveTecPageProductListViewState(
    override val commonViewState: CommonViewState,
    val productsList: SwiftlyHorizontalListViewState.Products?,
) : ViewStateCommon<BriveTecPageProductListViewState>
