/*
 * Holds an address submitted for adding; every field except the nullable alias must be non-null.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class AddAddressRequest (
    val alias: String?,

    val firstLine: String,

    val city: String,

    val state: String,

    val postalCode: String
)
