/*
 * Lists the ways into the rewards flow. The five list entries are data objects, while
 * StartRewardDetails carries the id of the reward to open.
 */
package com.caltano.platform.ui.loyalty.wallet.navigation.rewards

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Entry points of the rewards flow; each opens one rewards screen.
 */
sealed class RewardsNavigationStartEvent : ExternalEvent {
    data object StartAllRewards : RewardsNavigationStartEvent()

    data object StartAddedRewards : RewardsNavigationStartEvent()

    data object StartRedeemedRewards : RewardsNavigationStartEvent()

    data object StartRewardsHistory : RewardsNavigationStartEvent()

    data object StartPointsHistory : RewardsNavigationStartEvent()

    /**
     * Two of these are equal when their reward ids match.
     */
    data class StartRewardDetails(val rewardId: String) : RewardsNavigationStartEvent()
}
