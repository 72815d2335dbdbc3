package com.caltano.platform.ui.loyalty.wallet.navigation.rewards

/**
 * rewardId is passed unchanged into RewardsScreen.RewardDetails.
 */
data class StartRewardDetails(val rewardId: String) : RewardsNavigationStartEvent()
