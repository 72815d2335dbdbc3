/*
 * Bundles the point balance with transaction history entries and points expiring soon.
 */
package com.caltano.platform.domain.loyalty.models.rewards

data class RewardPointsHistory(
    val pointsBalance: Int,
    val historyList: List<RewardTransactionDetails>,
    val expiringSoonList: List<ExpiringSoonPoints>
)
