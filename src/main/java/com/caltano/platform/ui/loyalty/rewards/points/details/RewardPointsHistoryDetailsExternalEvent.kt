/*
 * Serializable outward events, each carrying only the string id of a clicked challenge or reward.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over these events needs no else branch.
 */
@Serializable
public sealed class RewardPointsHistoryDetailsExternalEvent : ExternalEvent {
  @Serializable
  public data class DidClickChallenge(
    public val id: String,
  ) : RewardPointsHistoryDetailsExternalEvent()

  @Serializable
  public data class DidClickReward(
    public val id: String,
  ) : RewardPointsHistoryDetailsExternalEvent()
}
