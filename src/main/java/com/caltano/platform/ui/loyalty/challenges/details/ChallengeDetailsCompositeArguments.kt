/*
 * Serializable composite arguments that bundle the challenge id with the nested nearby stores
 * arguments, so both serialize as one value.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.ui.loyalty.nearbystores.NearbyStoresArguments
import kotlinx.serialization.Serializable

@Serializable
public data class ChallengeDetailsCompositeArguments(
    public val challengeId: String,
    public val nearbyStoresArguments: NearbyStoresArguments,
) : Arguments
