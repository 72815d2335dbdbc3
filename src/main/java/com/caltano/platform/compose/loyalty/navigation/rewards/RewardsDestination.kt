package com.caltano.platform.compose.loyalty.navigation.rewards

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the rewards graph ("rewards"); each route is the path its composable is
 * registered under, before any arguments.
 */
sealed class RewardsDestination(override val route: String) : NavigationDestination {
    override val name: String get() = route

    data object AllRewards : RewardsDestination("rewards/allRewards")

    data object RewardDetails : RewardsDestination("rewards/rewardDetails")

    data object PointsHistoryDetails : RewardsDestination("rewards/pointsHistoryDetails")
}
