/*
 * Holds cashback and expiring-soon amounts as display text plus integer cents, with expiring
 * entries and recent activity.
 */
package com.caltano.platform.feature.core.cashback.models

data class CashbackBalanceDetails(
    val cashbackDisplay: String,
    val cashbackInCents: Int,
    val expiringSoonDisplay: String,
    val expiringSoonInCents: Int,
    val expiringSoonList: List<ExpiringSoonCashback>,
    val recentActivity: List<RebateActivityDisplay>,
)
