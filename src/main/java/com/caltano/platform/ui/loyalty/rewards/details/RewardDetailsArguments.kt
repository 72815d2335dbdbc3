/*
 * Carries the id of the reward that the details screen opens with.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
data class RewardDetailsArguments(val rewardId: String) : Arguments
