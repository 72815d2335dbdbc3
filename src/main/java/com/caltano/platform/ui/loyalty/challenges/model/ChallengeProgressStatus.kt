package com.caltano.platform.ui.loyalty.challenges.model

import com.caltano.platform.domain.loyalty.models.challenges.ChallengeStatus
import kotlinx.serialization.Serializable

/**
 * Generic values that the UI uses to represent status of a challenge.
 */
@Serializable
enum class ChallengeProgressStatus {
    /**
     * Serialized by constant name, so renaming a constant changes its encoded value.
     */
    Available,
    Activating,
    InitialActivation,
    Active,
    ActivateError,
    ActivateAuthError,
    Complete,
    Expired,
    Disabled,
    Unknown,
}

/**
 * The screen status a challenge starts from, before any activation on screen.
 */
fun ChallengeStatus.toChallengeProgressStatus(): ChallengeProgressStatus = when (this) {
    ChallengeStatus.NOT_ACTIVATED -> ChallengeProgressStatus.Available
    ChallengeStatus.ACTIVE -> ChallengeProgressStatus.Active
    ChallengeStatus.COMPLETED -> ChallengeProgressStatus.Complete
    ChallengeStatus.EXPIRED -> ChallengeProgressStatus.Expired
    ChallengeStatus.DISABLED -> ChallengeProgressStatus.Disabled
    ChallengeStatus.NONE -> ChallengeProgressStatus.Unknown
}
