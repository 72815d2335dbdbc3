/*
 * Serializable outward events of the rewards history: a reward tap carries the reward's id, and
 * the empty-state button carries nothing.
 */
package com.caltano.platform.ui.loyalty.rewards.history

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

/**
 * What the rewards history reports outward.
 */
@Serializable
sealed class RewardsHistoryExternalEvent : ExternalEvent {
    @Serializable
    data class DidClickReward(
        val rewardId: String
    ) : RewardsHistoryExternalEvent()

    @Serializable
    data object DidClickEmptyStateCTA : RewardsHistoryExternalEvent()
}
