package com.caltano.platform.ui.loyalty.cpgoffers

/**
 * Carries only the offer id, while DidPressCpgOffer carries the full OfferData.
 */
data class OnCpgOfferClicked(val offerId: String) : CpgOffersListIntent()
