/*
 * Bundles shared state, the children's view state, the screen view state and the list type for the
 * composite reward list, and only the first two are replaced on copy.
 */
package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

internal data class RewardListCompositeModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val commonScreenViewState: CommonScreenViewState,
    val listType: RewardListArguments.ListType,
) : CompositeStateCommon {
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState,
    ): RewardListCompositeModelState {
        // Positional arguments fill the first two constructor parameters, commonState then
        // childrenViewState, so reordering those properties would swap them; the screen view state
        // and list type carry over unchanged.
        return copy(common, childrenViewState)
    }
}
