package com.caltano.platform.ui.loyalty.rebates.widget.vertical

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

internal data class RebatesListCompositeWidgetModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon<RebatesListCompositeWidgetModelState> {
    /**
     * Swaps only the shared state and children view state; copy keeps every other field of this
     * class unchanged.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): RebatesListCompositeWidgetModelState = copy(commonState = common, childrenViewState = childrenViewState)
}
