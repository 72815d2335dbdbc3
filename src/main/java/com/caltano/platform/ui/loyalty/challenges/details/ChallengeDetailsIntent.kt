package com.caltano.platform.ui.loyalty.challenges.details

/**
 * Screen inputs; their fields mirror ChallengeDetailsExternalEvent one-to-one.
 */
sealed class ChallengeDetailsIntent {
    data class OnViewPointsCtaPressed(val transactionId: String) : ChallengeDetailsIntent()
    data class OnViewRewardCtaPressed(val rewardId: String) : ChallengeDetailsIntent()
}
