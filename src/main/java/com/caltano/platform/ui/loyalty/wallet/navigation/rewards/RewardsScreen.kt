package com.caltano.platform.ui.loyalty.wallet.navigation.rewards

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * The screens of the rewards flow, pushed by RewardsNavigationRouter and shown by
 * RewardsNavigationEventHandler. Lists without a screen name of their own are not tracked.
 */
sealed class RewardsScreen(override val screenName: ScreenName?) : NavigationScreen {
    data object AllRewards : RewardsScreen(null)

    data object AddedRewards : RewardsScreen(null)

    data object RedeemedRewards : RewardsScreen(ScreenName.LoyaltyRedeemedRewards)

    data object RewardsHistory : RewardsScreen(null)

    data object PointsHistory : RewardsScreen(null)

    /**
     * Opened from the reward list, rewards history, points-history details or a start event.
     */
    internal data class RewardDetails(val rewardId: String) : RewardsScreen(ScreenName.LoyaltyRewardDetail)

    /**
     * transactionId comes from the tapped points-history row. The screen is tracked as
     * LoyaltyRedeemedRewards.
     */
    data class PointsHistoryDetails(val transactionId: String) : RewardsScreen(ScreenName.LoyaltyRedeemedRewards)
}
