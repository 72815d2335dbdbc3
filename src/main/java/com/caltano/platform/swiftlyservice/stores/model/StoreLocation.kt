/*
 * A decoded store location. Street, city, time zone and postal code are required, so decoding
 * fails without them; the coordinates and the other parts may be null.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreLocation(
    val address1: String,
    val city: String,
    val timezone: String,
    val postalCode: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val state: String? = null,
    val country: String? = null,
    val address2: String? = null,
)
