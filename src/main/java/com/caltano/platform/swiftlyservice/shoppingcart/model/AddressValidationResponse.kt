/*
 * Serializable address-check result: a status plus invalid components and suggested addresses, all
 * three required when decoded.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class AddressValidationResponse(
    val status: ValidationStatus,
    val invalidComponents: List<InvalidAddressComponent>,
    val suggestedAddresses: List<SuggestedAddress>,
)
