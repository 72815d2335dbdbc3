/*
 * Bundles the shared common and screen-level state with the screen-specific content state into one
 * serializable screen state.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import kotlinx.serialization.Serializable

/**
 * Callers must supply the content state, while the two common states default to fresh instances;
 * kotlinx serialization needs every property type to be serializable too.
 */
@Serializable
data class RewardPointsHistoryDetailsViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val contentViewState: RewardPointsHistoryDetailsContentViewState
) : ScreenViewState<RewardPointsHistoryDetailsViewState>
