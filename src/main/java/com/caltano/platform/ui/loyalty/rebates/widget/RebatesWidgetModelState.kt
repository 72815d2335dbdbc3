/*
 * Holds the rebates widget's model state and the factory for its first value. The state is only
 * the shared common part and its children's merged view state.
 */
package com.caltano.platform.ui.loyalty.rebates.widget

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory

internal data class RebatesWidgetModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon {
    /**
     * Returns a copy with both parts replaced. The return type is narrowed to this class, so
     * callers keep the concrete type.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): RebatesWidgetModelState =
        copy(commonState = common, childrenViewState = childrenViewState)
}

internal object RebatesWidgetModelStateFactory : ModelStateFactory {
    /**
     * Starts from default CommonState and CommonViewState, with no widget data of its own.
     */
    override fun initialModelState() = RebatesWidgetModelState(CommonState(), CommonViewState())
}
