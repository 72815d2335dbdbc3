/*
 * Intents, each carrying the string id of a pressed challenge or reward.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

@Serializable
sealed class RewardPointsHistoryDetailsIntent : Intent {
    data class OnChallengePressed(val id: String) : RewardPointsHistoryDetailsIntent()
    data class OnRewardPressed(val id: String) : RewardPointsHistoryDetailsIntent()
}
