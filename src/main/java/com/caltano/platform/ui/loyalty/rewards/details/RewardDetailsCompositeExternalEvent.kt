/*
 * Serializable events the reward details composite sends outward: a press to open the store
 * locator, or a selected nearby store with its id.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class RewardDetailsCompositeExternalEvent : ExternalEvent {
    /**
     * The serial name differs from the object name, so serialized events carry this string as
     * their type.
     */
    @SerialName("RewardDetailsDidPressGoToStoreLocator")
    @Serializable
    data object DidPressGoToStoreLocator : RewardDetailsCompositeExternalEvent()

    @SerialName("DidSelectNearbyStore")
    @Serializable
    data class DidSelectNearbyStore(
        val storeId: String
    ) : RewardDetailsCompositeExternalEvent()
}
