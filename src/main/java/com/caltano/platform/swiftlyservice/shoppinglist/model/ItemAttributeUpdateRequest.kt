/*
 * Serializable request for changing one offer's attributes, where only offerId is required.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * Every field except offerId defaults to null, so kotlinx decoding accepts input that omits any of
 * them and leaves those attributes null.
 */
@Serializable
data class ItemAttributeUpdateRequest(
    /**
     * Identifier of the offer whose attributes are updated.
     */
    val offerId: String,
    val productId: String? = null,
    /**
     * Product image URL
     */
    val imageUrl: String? = null,
    val description: String? = null,
    val brand: String? = null,
    val subtitle: String? = null,
    val regularPrice: String? = null,
    val offerDescription: String? = null,
    val validRange: String? = null,
    val productIds: List<String>? = null,
)
