/*
 * Serializable record tying one AddressComponent to a reason code and reason text.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class InvalidAddressComponent(
    val component: AddressComponent,
    val reasonCode: String,
    val reason: String,
)
