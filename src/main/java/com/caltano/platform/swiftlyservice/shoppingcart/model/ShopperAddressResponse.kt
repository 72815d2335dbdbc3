/*
 * One saved shopper address, decoded with kotlinx.serialization; every field is required except
 * isDefault, which is null when absent.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class ShopperAddressResponse(
    val id: String,
    val alias: String,
    val firstLine: String,
    val city: String,
    val state: String,
    val postalCode: String,
    val isDefault: Boolean? = null,
)
