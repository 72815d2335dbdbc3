/*
 * Holds the challenge list screen's model state, which is only the common state and its children's
 * merged view state, plus a factory for its starting value.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * The challenge list screen's own state: only the common state and its children's merged one.
 */
data class ChallengeListCompositeModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
) : CompositeStateCommon {
    /**
     * Returns a new copy with both fields replaced together, leaving this instance unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState) =
        copy(commonState = common, childrenViewState = childrenViewState)
}

class ChallengeListCompositeModelStateFactory : ModelStateFactory {
    /**
     * Starts from a default CommonState and a default CommonViewState.
     */
    override fun initialModelState() = ChallengeListCompositeModelState(CommonState(), CommonViewState())
}
