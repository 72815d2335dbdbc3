package com.caltano.platform.ui.loyalty.rewards.history

/**
 * Intent raised when a reward is clicked, keyed by rewardId.
 */
data class OnRewardClicked(
    val rewardId: String
) : RewardsHistoryIntent()
