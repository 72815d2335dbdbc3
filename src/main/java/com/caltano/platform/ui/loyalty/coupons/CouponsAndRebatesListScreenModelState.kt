/*
 * Holds the coupons-and-rebates screen's model state and the factory for its first value.
 * copyCommon swaps only the common and children states, so listType and listViewState are kept
 * across every common update.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * listType comes from the screen's arguments; listViewState is the combined list's last view state.
 */
data class CouponsAndRebatesListScreenModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val listType: CouponsAndRebatesListState? = null,
    val listViewState: CouponsAndRebatesListViewState? = null,
) : CompositeStateCommon {
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState) =
        copy(commonState = common, childrenViewState = childrenViewState)
}

object CouponsAndRebatesListScreenModelStateFactory : ModelStateFactory {
    /**
     * Both optional fields start null; until listType is set, the screen's title maps to an empty
     * string.
     */
    override fun initialModelState() = CouponsAndRebatesListScreenModelState(CommonState(), CommonViewState())
}
