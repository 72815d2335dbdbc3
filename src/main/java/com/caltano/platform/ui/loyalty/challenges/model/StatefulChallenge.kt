/*
 * Holds one loyalty challenge as a serializable value that joins the domain's progress, status,
 * flag and prize with a UI progress state, so one object carries everything the challenge screens
 * need.
 */
package com.caltano.platform.ui.loyalty.challenges.model

import com.caltano.platform.domain.loyalty.models.challenges.ChallengeFlag
import com.caltano.platform.domain.loyalty.models.challenges.ChallengePrize
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeProgress
import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Equality and copy cover every constructor field. activationDaysRemainingText and challengePrize
 * may be null. endDate and endDateDisplay are stored separately, so nothing here keeps the display
 * text matching the date.
 */
@Serializable
data class StatefulChallenge(
    val imageThumbnailUrl: String,
    val challengeId: String,
    val imageDetailsUrl: String,
    val displayName: String,
    val brandName: String,
    val endDate: LocalDateTime,
    val endDateDisplay: String,
    val progress: ChallengeProgress,
    val status: ChallengeStatus,
    val subtitle: String,
    val termsAndConditions: String,
    val activationDaysRemainingText: String?,

    val uiProgressState: ChallengeProgressStatus,
    val flag: ChallengeFlag,
    val challengePrize: ChallengePrize?,
)
