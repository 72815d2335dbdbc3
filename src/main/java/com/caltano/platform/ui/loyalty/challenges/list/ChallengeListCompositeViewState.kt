package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

/**
 * [challengeState] is the children's merged load state and error, which decide whether the list
 * or an error shows.
 */
data class ChallengeListCompositeViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val challengeState: CommonViewState,
) : ScreenViewState<ChallengeListCompositeViewState>
