package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a fresh instance needs no arguments, and showBraleVo starts
 * false.
 */
@Serializable
data class ChallengeDetailsCompositeViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val showBraleVo: Boolean = false,
) : ScreenViewState<ChallengeDetailsCompositeViewState>
