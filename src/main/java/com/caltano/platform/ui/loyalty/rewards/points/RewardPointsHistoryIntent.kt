/*
 * Defines the user actions the points-history screen handles: clicking a history row by string id,
 * or pressing a tab by integer id.
 */
package com.caltano.platform.ui.loyalty.rewards.points

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

@Serializable
public sealed class RewardPointsHistoryIntent : Intent {
  public data class OnHistoryRowClicked(
    val id: String
  ) : RewardPointsHistoryIntent()

  public data class OnTabPressed(
    val id: Int
  ) : RewardPointsHistoryIntent()
}
