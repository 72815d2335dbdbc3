/*
 * Records a claim returned by the server. Every field is optional, createdAt is read as an ISO
 * 8601 instant, and status stays plain text.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class Claim(
    val id: String? = null,
    val type: ClaimItemType? = null,
    val itemCode: String? = null,
    val status: String? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val createdAt: Instant? = null,
)
