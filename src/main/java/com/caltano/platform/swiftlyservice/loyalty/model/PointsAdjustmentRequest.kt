/*
 * Serializable request body for a points adjustment; points and expiry are optional and default to
 * null when absent.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class PointsAdjustmentRequest(
    val action: LedgerRecordAction,
    val notes: String,
    val points: Int? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val pointsExpireAt: Instant? = null,
)
