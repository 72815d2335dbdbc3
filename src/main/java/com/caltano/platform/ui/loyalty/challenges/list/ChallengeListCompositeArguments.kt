package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

/**
 * The challenge list screen takes no arguments: its children's are fixed.
 */
@Serializable
data object ChallengeListCompositeArguments : Arguments
