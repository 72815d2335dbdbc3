package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Whether the loaded reward can be activated at the current store, so that the screen can show
 * the nearby stores where it can.
 */
sealed class RewardDetailsExternalEvent : ExternalEvent {
    data object DidLoadAvailableChallenge : RewardDetailsExternalEvent()

    data object DidLoadUnavailableChallenge : RewardDetailsExternalEvent()
}
