/*
 * Serializable address of four required strings: first line, city, state and postal code.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedAddress(
    val firstLine: String,
    val city: String,
    val state: String,
    val postalCode: String
)
