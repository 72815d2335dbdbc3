/*
 * Carries one challenge for display, decoded from JSON. challengeId, status and an ISO 8601
 * endDate are required, so a payload missing any of them fails to decode; progress, prize and the
 * other nested parts default to null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class DisplayChallenge(
    val challengeId: String,
    val status: ChallengeStatus,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant,
    val displayFields: ChallengeDisplayFields? = null,
    val images: ChallengeImages? = null,
    val brandName: String? = null,
    val goal: ChallengeGoal? = null,
    val progress: Int? = null,
    val flag: ChallengeFlag? = null,
    val prize: DisplayChallengePrize? = null,
    val exclusionStatus: ExclusionStatus? = null,
)
