/*
 * Holds a store's ID, location and distance, all as non-null strings, including distance.
 */
package com.caltano.platform.domain.loyalty.models.nearbystores

data class NearbyStore(
    val storeId: String,
    val storeLocation: String,
    val storeDistance: String
)
