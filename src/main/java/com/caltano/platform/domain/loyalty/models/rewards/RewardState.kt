package com.caltano.platform.domain.loyalty.models.rewards

/** The state of a reward for the shopper; UNKNOWN stands for a state the backend sent that has no case here. */
enum class RewardState {
    AVAILABLE,
    ACTIVE,
    USED,
    EXPIRED,
    INSUFFICIENT_POINTS,
    REDEEMING,
    REVOKED,
    UNKNOWN
}
