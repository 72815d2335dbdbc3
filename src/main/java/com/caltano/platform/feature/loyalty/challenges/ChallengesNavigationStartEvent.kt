/*
 * External events that start challenges navigation, at the list or one challenge.
 */
package com.caltano.platform.feature.loyalty.challenges

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class ChallengesNavigationStartEvent : ExternalEvent {
    data object StartList : ChallengesNavigationStartEvent()
    /**
     * Opens details for the challenge with this id.
     */
    data class StartDetails(val challengeId: String) : ChallengesNavigationStartEvent()
}
