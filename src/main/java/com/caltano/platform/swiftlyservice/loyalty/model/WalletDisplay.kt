/*
 * Holds a wallet summary of preformatted display text, expiring-soon and recent rebate entries,
 * and a lifetime rebate display.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * The three numeric fields default to null, so decoded input may leave them out.
 */
@Serializable
data class WalletDisplay(
    val cashbackDisplay: String,
    val expiringSoonDisplay: String,
    val expiringSoon: List<ExpiringSoonRebateDisplay>,
    val lifetimeRebateDisplay: LifetimeRebateDisplay,
    val recentActivity: List<RebateActivityDisplay>,
    val cashbackInCents: Int? = null,
    val expiringSoonInCents: Int? = null,
    val clippedRebatesCount: Int? = null,
)
