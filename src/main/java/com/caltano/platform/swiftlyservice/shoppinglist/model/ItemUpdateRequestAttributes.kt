/*
 * Carries one item's update attributes, where only offerId is required and every other field
 * defaults to null.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, a missing offerId fails decoding, while missing optional fields
 * decode to null.
 */
@Serializable
data class ItemUpdateRequestAttributes(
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
