/*
 * Declares the serializable events the challenge details screen emits outward, each carrying the
 * id needed to act on a press or no data at all.
 */
package com.caltano.platform.ui.loyalty.challenges.details

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed and serializable, each subclass is encoded with its SerialName as the type
 * discriminator, so renaming one changes the encoded form and stops older data from decoding.
 */
@Serializable
sealed class ChallengeDetailsCompositeExternalEvent : ExternalEvent {
    @Serializable
    @SerialName("ChallengeDetailsDidPressViewPoints")
    data class DidPressViewPoints(
        val transactionId: String,
    ) : ChallengeDetailsCompositeExternalEvent()

    /**
     * A data object has no fields, so it encodes as its discriminator alone.
     */
    @Serializable
    @SerialName("ChallengeDetailsDidPressScanReceipt")
    data object DidPressScanReceipt : ChallengeDetailsCompositeExternalEvent()

    @Serializable
    @SerialName("ChallengeDetailsDidPressGoToStoreLocator")
    data object DidPressGoToStoreLocator : ChallengeDetailsCompositeExternalEvent()

    @Serializable
    @SerialName("ChallengeDetailsDidPressViewReward")
    data class DidPressViewReward(
        val rewardId: String,
    ) : ChallengeDetailsCompositeExternalEvent()

    @Serializable
    @SerialName("DidSelectNearbyStore")
    data class DidSelectNearbyStore(
        val storeId: String,
    ) : ChallengeDetailsCompositeExternalEvent()

    @Serializable
    @SerialName("DetailsAuthorizationRequired")
    data object DetailsAuthorizationRequired : ChallengeDetailsCompositeExternalEvent()
}
