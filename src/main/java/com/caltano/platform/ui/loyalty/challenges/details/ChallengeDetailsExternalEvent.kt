/*
 * Defines the events the challenge-details screen emits outward as ExternalEvent values: CTA
 * presses carrying an id, prompt choices, store selection, back, failed activation, and available
 * or unavailable challenge loads.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

@Serializable
sealed class ChallengeDetailsExternalEvent : ExternalEvent {
    data class DidPressViewPoints(val transactionId: String) : ChallengeDetailsExternalEvent()
    data class DidPressViewReward(val rewardId: String) : ChallengeDetailsExternalEvent()
    data object DidSelectPromptSignIn : ChallengeDetailsExternalEvent()
    data object DidSelectPromptSignUp : ChallengeDetailsExternalEvent()
    data object DidPressStoreSelector : ChallengeDetailsExternalEvent()
    data object DidPressBack : ChallengeDetailsExternalEvent()
    /**
     * Activation failure and the two load outcomes have no matching ChallengeDetailsIntent case.
     */
    data object DidActivateChallengeFailed : ChallengeDetailsExternalEvent()
    data object DidLoadAvailableChallenge : ChallengeDetailsExternalEvent()
    data object DidLoadUnavailableChallenge : ChallengeDetailsExternalEvent()
}
