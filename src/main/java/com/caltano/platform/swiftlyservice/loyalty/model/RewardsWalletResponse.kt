/*
 * Rewards wallet: points, reward count and reward list, all null when absent.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class RewardsWalletResponse(
    val points: Int? = null,
    val availableRewardsCount: Int? = null,
    val availableRewards: List<RewardDto>? = null,
)
