/*
 * Records one customer's activation of a challenge as serializable data. The nullable fields
 * default to null, so serialized input may leave them out.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates this class's serializer, and the Instant fields use
 * kotlinx-datetime's default serializer.
 */
@Serializable
public data class ActivatedChallenge(
    val tenant: String,
    val challengeId: String,
    val customer: String,
    val loyaltyId: String,
    val activationDate: Instant,
    val metric: String,
    val createdAt: Instant,
    val status: ActivatedChallengeStatus,
    val id: String? = null,
    val expirationDate: Instant? = null,
    val goal: Int? = null,
    val progress: Int? = null,
    val updatedAt: Instant? = null
)
