package com.caltano.platform.ui.loyalty.rewards.history

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

/**
 * The rewards history screen takes no arguments.
 */
@Serializable
data object RewardsHistoryArguments : Arguments
