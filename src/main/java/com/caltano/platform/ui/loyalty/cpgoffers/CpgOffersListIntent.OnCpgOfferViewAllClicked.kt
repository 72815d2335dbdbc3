package com.caltano.platform.ui.loyalty.cpgoffers

/**
 * Holds an id, although DidPressCpgOfferViewAllClicked carries no data.
 */
data class OnCpgOfferViewAllClicked(val id: String) : CpgOffersListIntent()
