/*
 * Serializable events the offers-list widget sends outward when the user picks either one offer or
 * the redeemed-offers list.
 */
package com.caltano.platform.ui.loyalty.cpgoffers.widget

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class CpgOffersListCompositeWidgetExternalEvent : ExternalEvent {

    /**
     * The SerialName string, not the Kotlin class name, tags this subtype when serialized, so
     * changing it alters the encoded form.
     */
    @Serializable
    @SerialName("CpgOffersListCompositeWidgetDidSelectOffer")
    data class DidSelectOffer(
        val offerData: OfferData,
        val upcs: List<String>,
    ) : CpgOffersListCompositeWidgetExternalEvent()

    @Serializable
    @SerialName("CpgOffersListCompositeWidgetDidSelectRedeemedCpgOffers")
    data object DidSelectRedeemedCpgOffersList : CpgOffersListCompositeWidgetExternalEvent()
}
