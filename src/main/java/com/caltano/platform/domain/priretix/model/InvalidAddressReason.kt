/*
 * Pairs a free-text rejection description with the address component it refers to.
 */
package com.caltano.platform.domain.priretix.model

data class InvalidAddressReason(
    val component: AddressComponent,
    val description: String,
) {

    enum class AddressComponent {
        UNKNOWN,
        STREET,
        CITY,
        POSTAL_CODE,
        STATE,
    }
}
