/*
 * Wallet balances as three required display strings, plus an optional points count.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletBalanceSummary(
    val pointsAsCashbackBalanceDisplay: String,
    val minimumPointsRedemptionDisplay: String,
    val totalCashoutBalanceDisplay: String,
    val points: Int? = null,
)
