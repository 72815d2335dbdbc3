/*
 * Describes what a wallet holds: reward points, coupons, cashback coupons and challenges. Points
 * may be absent, while the other three sections are always set.
 */
package com.caltano.platform.domain.loyalty.models.wallet

import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import kotlinx.datetime.Instant

data class WalletContent(
    val points: RewardPoints?,
    val coupons: Coupons,
    val cashbackCoupons: CashbackCoupons,
    val challenges: Challenges = Challenges,
) {
    /**
     * Points default to 1300, but the expiry date and the supported states have no defaults, so
     * callers must pass them.
     */
    data class RewardPoints(
        val points: Int = 1300,
        val expiringPoints: Int?,
        val expiringPointsExpiryDate: Instant,
        val usesSwiftlyPoints: Boolean,
        val pointsDashboardExternalUrl: String?,
        val supportedRewardStates: Set<RewardState>,
    )

    /**
     * Each default display string matches its cent value: 1250 cents shows as "$12.50" and 725
     * cents as "$7.25".
     */
    data class CashbackCoupons(
        val cashbackDisplay: String = "\$12.50",
        val cashbackInCents: Int = 1250,
        val expiringSoonDisplay: String = "\$7.25",
        val expiringSoonInCents: Int = 725,
        val expiringSoonExpiryDate: Instant,
    )

    data class Coupons(
        val supportedCouponStates: Set<CouponState>,
    )

    /**
     * Holds no data and has a single instance, which WalletContent uses as its default.
     */
    data object Challenges
}
