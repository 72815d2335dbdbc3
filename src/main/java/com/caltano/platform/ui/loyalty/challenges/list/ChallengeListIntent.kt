/*
 * Defines the closed set of actions the challenge list can receive, so a when over
 * ChallengeListIntent can be exhaustive without an else branch; the payload-free actions are data
 * objects, which gives them readable toString output and value equality.
 */
package com.caltano.platform.ui.loyalty.challenges.list

/**
 * User actions on the challenge list. Most name a challenge by id.
 */
public sealed class ChallengeListIntent {
    public data class OnChallengeActivated(val challengeId: String) : ChallengeListIntent()

    public data class OnChallengePressed(val challengeId: String) : ChallengeListIntent()

    public data class OnChallengePrizeButtonClicked(val challengeId: String) : ChallengeListIntent()

    public data class OnStoreIdChanged(val storeId: String) : ChallengeListIntent()

    /**
     * Pairs the id with its new visibility, so one intent covers a challenge both appearing and
     * disappearing.
     */
    public data class OnVisibilityChanged(val challengeId: String, val visible: Boolean) : ChallengeListIntent()

    public data object OnSelectPromptSignIn : ChallengeListIntent()

    public data object OnSelectPromptSignUp : ChallengeListIntent()

    public data object OnDismissDialog : ChallengeListIntent()

    public data object OnViewAllClicked : ChallengeListIntent()

    public data object OnRefresh : ChallengeListIntent()
}
