/*
 * Holds the challenge-details model state: shared common state, child view state, and a nullable
 * selected store id.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class ChallengeDetailsCompositeModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val selectedStoreId: String?
) : CompositeStateCommon {
    /**
     * Swaps in both shared parts through the data-class copy, so selectedStoreId carries over
     * unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): ChallengeDetailsCompositeModelState {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}
