/*
 * Result of a reward redemption: balance and points progress, then optional expiry data and issued
 * id.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The first five fields have no default, so JSON missing any of them fails to decode.
 */
@Serializable
data class RedeemRewardResponse(
    val endingBalance: Long,
    val points: Int,
    val pointsProgress: Float,
    val pointsNeededForNextReward: Int,
    val addedRewardsCount: Int,
    val expiringPoints: Int? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val expirationDate: Instant? = null,
    val issuedId: String? = null,
)
