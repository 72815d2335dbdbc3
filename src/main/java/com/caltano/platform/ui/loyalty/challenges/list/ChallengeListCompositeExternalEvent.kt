/*
 * Gathers the challenge list screen's outward events in one sealed type, so a when over them
 * covers every case without an else branch.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

/**
 * What the challenge list screen reports outward besides its list's own events.
 */
public sealed class ChallengeListCompositeExternalEvent : ExternalEvent {
    public data class DidClickChallengeViewReward(val rewardId: String) : ChallengeListCompositeExternalEvent()

    /**
     * The ad's action arrives as three separate fields rather than as an ad view state.
     */
    public data class DidSelectAd(
      public val adActionName: String,
      public val adActionTarget: String,
      public val adActionType: AdActionType,
    ) : ChallengeListCompositeExternalEvent()

    public data class DidSelectChallenge(val challengeId: String) : ChallengeListCompositeExternalEvent()

    public data object DidPressStoreSelector : ChallengeListCompositeExternalEvent()
}
