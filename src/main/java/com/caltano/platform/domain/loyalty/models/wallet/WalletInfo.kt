/*
 * Gives a flat view of the wallet for display, where counts sit alongside the matching coupon and
 * reward lists. Only the rebate count and the cashback can be null.
 */
package com.caltano.platform.domain.loyalty.models.wallet

import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.rewards.Reward

/**
 * The reward points expiry date is kept as a String here, whereas WalletContent stores it as an
 * Instant.
 */
data class WalletInfo(
    val points: Int,
    val pointsProgress: Float,
    val pointsNeededForNextLevel: Int,
    val clippedCouponsCount: Int,
    val clippedRebatesCount: Int?,
    val addedRewardsCount: Int,
    val clippedCoupons: List<Coupon>,
    val rewards: List<Reward>,
    val expiringPoints: Int,
    val rewardPointsExpiryDate: String,
    val bannerTitle: String,
    val bannerSubtitle: String,
    val cashBack: WalletCashback?,
)
