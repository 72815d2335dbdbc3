/*
 * Lists the inputs the challenge-details screen accepts as a sealed hierarchy, which lets a when
 * expression cover every case exhaustively.
 */
package com.caltano.platform.ui.loyalty.challenges.details

/**
 * Screen inputs; the CTA intents' fields mirror ChallengeDetailsExternalEvent's.
 */
sealed class ChallengeDetailsIntent {
    data class OnViewPointsCtaPressed(val transactionId: String) : ChallengeDetailsIntent()
    data class OnViewRewardCtaPressed(val rewardId: String) : ChallengeDetailsIntent()
    data object OnBackPressed : ChallengeDetailsIntent()
    /**
     * Refresh, activation and dialog dismissal have no counterpart among the external events.
     */
    data object OnRefresh : ChallengeDetailsIntent()
    data object OnChallengeActivateSelected : ChallengeDetailsIntent()
    data object OnSelectPromptSignIn : ChallengeDetailsIntent()
    data object OnSelectPromptSignUp : ChallengeDetailsIntent()
    data object OnDialogDismissed : ChallengeDetailsIntent()
}
