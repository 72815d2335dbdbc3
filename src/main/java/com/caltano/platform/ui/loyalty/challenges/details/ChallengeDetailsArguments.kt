/*
 * Serializable MVI arguments that carry only the challenge id.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
public data class ChallengeDetailsArguments(val challengeId: String) : Arguments
