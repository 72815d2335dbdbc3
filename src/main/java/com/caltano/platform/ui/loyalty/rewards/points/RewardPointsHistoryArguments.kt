/*
 * Declares the points-history screen's arguments as a serializable singleton carrying no data.
 */
package com.caltano.platform.ui.loyalty.rewards.points

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
public data object RewardPointsHistoryArguments : Arguments
