package com.caltano.platform.ui.loyalty.rewards.history

/**
 * External event carrying the id of the clicked reward.
 */
data class DidClickReward(
    val rewardId: String
) : RewardsHistoryExternalEvent()
