/*
 * Keeps the numeric point balance alongside preformatted display strings; canRedeemCash is true
 * unless a caller passes otherwise.
 */
package com.caltano.platform.domain.loyalty.models.rewards

data class RewardPointsBalance(
    val pointsBalance: Int,
    val canRedeemCash: Boolean = true,
    val pointsBalanceText: String,
    val pointsAsCashbackBalanceText: String,
    val minimumPointsRedemptionText: String,
    val totalCashoutBalanceText: String
)
