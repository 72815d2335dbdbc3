package com.caltano.platform.domain.loyalty.models.challenges

/** Where the shopper stands with a challenge; NONE when the backend gave no status the app knows. */
enum class ChallengeStatus {
    NOT_ACTIVATED,
    ACTIVE,
    COMPLETED,
    EXPIRED,
    DISABLED,
    NONE
}
