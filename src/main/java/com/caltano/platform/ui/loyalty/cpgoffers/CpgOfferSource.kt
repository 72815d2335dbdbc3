package com.caltano.platform.ui.loyalty.cpgoffers

/**
 * Where the offers list takes its offers from: all offers, the shopper's redeemed ones, or those of
 * a US state or of coordinates.
 */
internal sealed class CpgOfferSource {
    data object All : CpgOfferSource()
    data object Redeemed : CpgOfferSource()
    data class ByUSAState(val usaState: String) : CpgOfferSource()
    data class ByLatLong(val latitude: Double, val longitude: Double) : CpgOfferSource()
}
