/*
 * Store location: bannerStoreId, address1 and distance (a String) are required, while the other
 * address parts and coordinates are optional.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreLocationDto(
    val bannerStoreId: String,
    val address1: String,
    val distance: String,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
