package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

/**
 * What the reward list screen reports outward besides its list's own events.
 */
@Serializable
sealed class RewardListCompositeExternalEvent : ExternalEvent {
    @Serializable
    data object DidPressStoreSelector : RewardListCompositeExternalEvent()
}
