/*
 * Holds the model state of the coupons-and-rebates list, combining shared common state with the
 * optional display mode, ad placement and child list states. Every screen-specific field is
 * nullable, so a state can exist before any of them is known.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.rebates.RebatesListViewState

data class CouponsAndRebatesListModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val dataDisplayMode: CouponsAndRebatesListDataDisplayMode?,
    val adPlacementViewState: SwiftlyAdPlacementViewState?,
    val couponsListViewState: CouponsListViewState?,
    val rebatesListViewState: RebatesListViewState?,
) : CompositeStateCommon {
    /**
     * Replaces only the common and children states and keeps all other fields. The return type is
     * Any, so callers must cast the result.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): Any =
        this.copy(commonState = common, childrenViewState = childrenViewState)
}
