/*
 * Holds the rebates screen's model state and the factory for its first value. The state is only
 * the shared common part plus the merged view state of its children.
 */
package com.caltano.platform.ui.loyalty.rebates.composite

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * The rebates screen holds no data of its own: childrenViewState is its children's merged state.
 */
data class RebatesListCompositeModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon {
    /**
     * Replaces both parts at once. Nothing else is kept, because the class has no other fields.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState) =
        copy(commonState = common, childrenViewState = childrenViewState)
}

class RebatesListCompositeModelStateFactory : ModelStateFactory {
    /**
     * Both parts start from their default constructors, so the screen has no data of its own to
     * load.
     */
    override fun initialModelState() = RebatesListCompositeModelState(CommonState(), CommonViewState())
}
