/*
 * Immutable, serializable screen state that pairs the shared view and screen state, both
 * defaulted, with the content state every caller must supply.
 */
package com.caltano.platform.ui.loyalty.rewards.points

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization needs CommonViewState, CommonScreenViewState and the content state type to
 * be serializable as well.
 */
@Serializable
data class RewardPointsHistoryViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val contentState: RewardPointsHistoryContentState,
) : ScreenViewState<RewardPointsHistoryViewState>
