/*
 * Model state for the challenges list widget: the shared common and children view state, plus the
 * points balance, which is null until a value is set, and whether the help sheet is open. The
 * factory below supplies the starting value.
 */
package com.caltano.platform.ui.loyalty.challenges.widget.vertical

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.framework.mvi.ModelStateFactory

public data class ChallengeListWidgetCompositeModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val pointsBalance: Int?,
    val shouldShowHelpSheet: Boolean
) : CompositeStateCommon {
    /**
     * Replaces only the two shared parts through the data-class copy, so pointsBalance and
     * shouldShowHelpSheet carry over unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): ChallengeListWidgetCompositeModelState {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}

/**
 * The widget starts with no balance and the help sheet closed.
 */
class ChallengeListWidgetCompositeModelStateFactory : ModelStateFactory {
    override fun initialModelState() =
        ChallengeListWidgetCompositeModelState(CommonState(), CommonViewState(), pointsBalance = null, shouldShowHelpSheet = false)
}
