package com.caltano.platform.domain.loyalty.models.rewards

/** How the reward came to the shopper: bought with points or won in a challenge. */
enum class RewardCreationSource {
    POINTS,
    CHALLENGE
}
