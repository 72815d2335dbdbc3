package com.caltano.platform.ui.loyalty.wallet.navigation.rewards

import com.caltano.platform.framework.log.ScreenName

/**
 * Opened from the reward list, rewards history, points-history details or a start event.
 */
internal data class RewardDetails(val rewardId: String) : RewardsScreen(ScreenName.LoyaltyRewardDetail)
