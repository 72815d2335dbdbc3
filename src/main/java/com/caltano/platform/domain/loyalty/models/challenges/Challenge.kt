/*
 * Immutable domain model of one loyalty challenge, holding its display text and image URLs,
 * status, progress, flag, store availability and an optional prize.
 */
package com.caltano.platform.domain.loyalty.models.challenges

import com.caltano.platform.domain.loyalty.models.OfferStoreAvailability
import kotlinx.datetime.LocalDateTime

/**
 * The endDate value carries no time zone, and nothing derives endDateDisplay from it, so callers
 * must keep the two consistent.
 */
data class Challenge(
    val challengeId: String,
    val endDate: LocalDateTime,
    val endDateDisplay: String,
    val imageThumbnailUrl: String,
    val imageDetailsUrl: String,
    val displayName: String,
    val brandName: String,
    val subtitle: String,

    val status: ChallengeStatus,
    val progress: ChallengeProgress,
    val termsAndConditions: String,
    val activationDaysRemainingText: String?,

    val flag: ChallengeFlag,

    val challengePrize: ChallengePrize?,
    val storeAvailability: OfferStoreAvailability
)
