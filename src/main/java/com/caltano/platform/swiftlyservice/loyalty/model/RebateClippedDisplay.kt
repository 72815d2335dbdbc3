/*
 * Compact view of a clipped rebate: id, title and status are required, while brand, value text and
 * an ISO-8601 expirationDate are optional.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class RebateClippedDisplay(
    val rebateId: String,
    val title: String,
    val status: RebateClippedStatus,
    val brand: String? = null,
    val valueDisplay: String? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val expirationDate: Instant? = null,
)
