/*
 * Holds only the shared common view state and common screen view state, with no fields specific to
 * reward details.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

import kotlinx.serialization.Serializable

/**
 * Both properties have defaults, so an instance can be built with no arguments, and
 * kotlinx.serialization can encode it.
 */
@Serializable
data class RewardDetailsCompositeViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
) : ScreenViewState<RewardDetailsCompositeViewState>
