/*
 * Store address whose street, city, state and zip strings are required, while the second line and
 * coordinates are optional.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreAddress(
    val address1: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val address2: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
