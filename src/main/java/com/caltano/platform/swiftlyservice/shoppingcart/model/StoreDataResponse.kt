/*
 * A store's id and name, both required for decoding; each address part is null when the JSON
 * leaves it out.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreDataResponse(
    val id: String,
    val name: String,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
)
