package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Loyalty points history activity entry.
 */
@Serializable
data class PointsHistoryActivityEntry(
    val id: String,
    val type: PointsHistoryActivityType,
    val entryDescription: String,
    val pointsChange: Int,
    val resultingPointsBalance: Int,
    val issuedDate: Instant,
    val displayIssuedDate: String,
    val moneyCashoutDisplay: String? = null,
    val moneyCashoutInCents: Int? = null,
    val expirationDate: Instant? = null,
    val storeName: String? = null,
    val challengeId: String? = null,
    val supportAdjustmentReason: String? = null,
    val rewardId: String? = null
)
