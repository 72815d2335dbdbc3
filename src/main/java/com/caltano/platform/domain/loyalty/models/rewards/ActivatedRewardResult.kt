/*
 * Groups the point figures, progress toward the next reward, expiring points and the number of
 * added rewards into one immutable value.
 */
package com.caltano.platform.domain.loyalty.models.rewards

data class ActivatedRewardResult(
    val endingBalance: Int,
    val consumedPoints: Int,
    val pointsProgress: Float,
    val pointsNeededForNextReward: Int,
    val expiringPoints: Int,
    val addedRewardsCount: Int,
    val expirationDate: String
)
