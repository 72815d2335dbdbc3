package com.caltano.platform.feature.loyalty.challenges

/**
 * Sealed, so a when over these events needs no else branch.
 */
sealed class ChallengesNavigationStartEvent {
    data class StartDetails(val challengeId: String) : ChallengesNavigationStartEvent()
}
