package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

/**
 * What the CPG offers list screen sends its view model.
 */
sealed class CpgOffersListIntent : Intent {

    /**
     * Carries only the offer id, while DidPressCpgOffer carries the full OfferData.
     */
    data class OnCpgOfferClicked(val offerId: String) : CpgOffersListIntent()

    /**
     * Holds an id, although DidPressCpgOfferViewAllClicked carries no data.
     */
    data class OnCpgOfferViewAllClicked(val id: String) : CpgOffersListIntent()

    /**
     * As a data object it has one instance, and its equality and toString need no fields.
     */
    @Serializable
    data object OnRedeemedCpgOffersSelected : CpgOffersListIntent()
}
