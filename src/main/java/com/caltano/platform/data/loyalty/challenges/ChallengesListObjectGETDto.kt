package com.caltano.platform.data.loyalty.challenges

import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeDisplayFields
import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeFlag
import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeGoal
import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeImages
import com.caltano.platform.swiftlyservice.loyalty.model.ChallengeStatus
import com.caltano.platform.swiftlyservice.loyalty.model.DisplayChallengePrize
import com.caltano.platform.swiftlyservice.loyalty.model.ExclusionStatus
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * One challenge as the /challenges list routes return it. status is null while the customer has
 * not activated it (or no customer was given); exclusionStatus tells whether it runs at the
 * customer's selected store.
 */
@Serializable
data class ChallengesListObjectGETDto(
    val id: String,
    val displayFields: ChallengeDisplayFields? = null,
    val images: ChallengeImages? = null,
    val brandName: String? = null,
    val goal: ChallengeGoal? = null,
    val prize: DisplayChallengePrize? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val startDate: Instant? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val endDate: Instant? = null,
    val flag: ChallengeFlag? = null,
    val activated: Boolean = false,
    val status: ChallengeStatus? = null,
    val progress: Int = 0,
    val exclusionStatus: ExclusionStatus? = null,
)
