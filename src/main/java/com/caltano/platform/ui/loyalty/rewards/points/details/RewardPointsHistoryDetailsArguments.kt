/*
 * Serializable screen argument carrying the id of the points transaction whose details are loaded.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
public data class RewardPointsHistoryDetailsArguments(
    public val transactionId: String,
) : Arguments
