/*
 * A list of address records; a missing records field decodes as an empty list.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class ShopperAddressesResponse(
    val records: List<ShopperAddressResponse> = emptyList(),
)
