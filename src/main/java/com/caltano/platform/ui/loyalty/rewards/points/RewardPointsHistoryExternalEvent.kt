/*
 * Defines the serializable events the points-history screen sends outward, currently only a
 * history-row click carrying the row's string id.
 */
package com.caltano.platform.ui.loyalty.rewards.points

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class RewardPointsHistoryExternalEvent : ExternalEvent {
  @Serializable
  @SerialName("DidClickHistoryRow")
  public data class DidClickHistoryRow(val id: String) : RewardPointsHistoryExternalEvent()
}
