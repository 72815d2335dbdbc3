package com.caltano.platform.ui.loyalty.challenges.widget.vertical

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

/**
 * pointsBalance is nullable, so null stays distinct from a balance of zero.
 */
public data class ChallengeListWidgetCompositeModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val pointsBalance: Int?,
    val shouldShowHelpSheet: Boolean
) : CompositeStateCommon {
    /**
     * Swaps only the common and children state; pointsBalance and shouldShowHelpSheet carry over
     * unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): ChallengeListWidgetCompositeModelState {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}
