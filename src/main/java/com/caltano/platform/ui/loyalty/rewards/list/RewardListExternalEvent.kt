package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

/**
 * What the reward list reports outward; its empty-state button also sends DidClickViewAll.
 */
@Serializable
sealed class RewardListExternalEvent : ExternalEvent {
    @Serializable
    data class DidClickReward(val rewardId: String) : RewardListExternalEvent()

    @Serializable
    data object DidClickViewAll : RewardListExternalEvent()

    @Serializable
    data object DidPressBack : RewardListExternalEvent()
}
