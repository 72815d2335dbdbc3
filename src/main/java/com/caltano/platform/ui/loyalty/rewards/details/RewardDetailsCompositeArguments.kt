/*
 * Serializable arguments for the reward details composite: the reward's id together with a
 * NearbyStoresArguments value for the nearby-stores part.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import kotlinx.serialization.Serializable

@Serializable
data class RewardDetailsCompositeArguments(
    val rewardId: String,
    val nearbyStoresArguments: NearbyStoresArguments
) : Arguments
