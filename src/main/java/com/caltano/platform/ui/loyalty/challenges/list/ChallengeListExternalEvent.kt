/*
 * Defines the closed set of events the challenge list reports outward through the MVI
 * ExternalEvent contract, each one serializable so it can be encoded and decoded with
 * kotlinx.serialization.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class ChallengeListExternalEvent : ExternalEvent {

    /**
     * Each SerialName fixes the polymorphic type tag, so renaming a Kotlin class does not change
     * its encoded form.
     */
    @Serializable
    @SerialName("DidSelectPromptSignIn")
    public data object DidSelectPromptSignIn : ChallengeListExternalEvent()

    @Serializable
    @SerialName("DidSelectPromptSignUp")
    public data object DidSelectPromptSignUp : ChallengeListExternalEvent()

    @Serializable
    @SerialName("DidSelectChallenge")
    public data class DidSelectChallenge(val challengeId: String) : ChallengeListExternalEvent()

    @Serializable
    @SerialName("DidSelectViewAll")
    public data object DidSelectViewAll : ChallengeListExternalEvent()

    @Serializable
    @SerialName("ListAuthorizationRequired")
    public data object ListAuthorizationRequired : ChallengeListExternalEvent()

    /**
     * Unlike DidSelectChallenge, this event carries a reward id rather than a challenge id.
     */
    @Serializable
    @SerialName("DidClickChallengeViewReward")
    public data class DidClickChallengeViewReward(val rewardId: String) : ChallengeListExternalEvent()
}
