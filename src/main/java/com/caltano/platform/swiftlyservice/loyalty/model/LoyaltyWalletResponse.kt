/*
 * Loyalty wallet snapshot decoded from JSON: points and reward progress, clipped coupons,
 * available rewards, expiring points, banner text and a nested rebates wallet.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be missing. rewardPointsExpiryDate is read and
 * written as ISO-8601 text.
 */
@Serializable
data class LoyaltyWalletResponse(
    val points: Int? = null,
    val pointsProgress: Float? = null,
    val pointsNeededForNextReward: Int? = null,
    val clippedCouponsCount: Int? = null,
    val addedRewardsCount: Int? = null,
    val clippedCoupons: List<Coupon>? = null,
    val availableRewards: List<RewardDto>? = null,
    val expiringPoints: Int? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val rewardPointsExpiryDate: Instant? = null,
    val bannerTitle: String? = null,
    val bannerSubtitle: String? = null,
    val rebatesWallet: WalletDisplay? = null,
)
