/*
 * Serializable events the CPG offers list sends outward. Each subclass is also marked
 * @Serializable, which the sealed hierarchy needs to serialize polymorphically.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

@Serializable
sealed class CpgOffersListExternalEvent : ExternalEvent {

    /**
     * This is the only event with a payload: the OfferData of the offer that was pressed.
     */
    @Serializable
    data class DidPressCpgOffer(val offerData: OfferData) : CpgOffersListExternalEvent()

    @Serializable
    data object DidPressCpgOfferViewAllClicked : CpgOffersListExternalEvent()

    @Serializable
    data object DidSelectRedeemedCpgOffers : CpgOffersListExternalEvent()
}
