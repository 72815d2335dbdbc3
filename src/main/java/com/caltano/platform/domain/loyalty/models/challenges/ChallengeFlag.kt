package com.caltano.platform.domain.loyalty.models.challenges

/** The badge a challenge card carries: FEATURED, or NONE for no badge. */
enum class ChallengeFlag {
    FEATURED,
    NONE
}
