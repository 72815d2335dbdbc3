/*
 * One of three outcomes of an address check: accepted, alternative addresses offered, or rejected
 * with reasons.
 */
package com.caltano.platform.domain.priretix.model

sealed class AddressResult {

    data class Ok(
        val address: ShopperAddress?,
    ) : AddressResult()

    data class Suggestion(
        val suggestions: List<Address>,
    ) : AddressResult()

    data class NotValid(
        val reasons: List<InvalidAddressReason>,
    ) : AddressResult()
}
