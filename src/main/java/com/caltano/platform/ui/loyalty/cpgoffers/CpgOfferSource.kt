package com.caltano.platform.ui.loyalty.cpgoffers

/**
 * Offers are located either by a US state or by coordinates, never both.
 */
internal sealed class CpgOfferSource {
    data class ByUSAState(val usaState: String) : CpgOfferSource()
    data class ByLatLong(val latitude: Double, val longitude: Double) : CpgOfferSource()
}
