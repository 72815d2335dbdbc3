/*
 * Serializable response payload describing one shopping-list item; only offerId is required, and
 * every other field defaults to null, so a JSON object may omit any of them.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
data class ItemResponseAttributes (
            val offerId: String,
            val productId: String? = null,
            val imageUrl: String? = null,
            val description: String? = null,
            val brand: String? = null,
            val subtitle: String? = null,
            val regularPrice: String? = null,
            val offerDescription: String? = null,
            val validRange: String? = null,
            val productIds: List<String>? = null
)
