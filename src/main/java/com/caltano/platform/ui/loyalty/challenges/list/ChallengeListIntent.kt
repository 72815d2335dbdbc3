package com.caltano.platform.ui.loyalty.challenges.list

/**
 * User actions on the challenge list. Each names a challenge by id, except the store change.
 */
public sealed class ChallengeListIntent {
    public data class OnChallengeActivated(val challengeId: String) : ChallengeListIntent()

    public data class OnChallengePressed(val challengeId: String) : ChallengeListIntent()

    public data class OnChallengePrizeButtonClicked(val challengeId: String) : ChallengeListIntent()

    public data class OnStoreIdChanged(val storeId: String) : ChallengeListIntent()
}
