package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * Attributes of a shopping list action request.
 */
@Serializable
data class ActionRequestAttributes(
    val offerId: String,
    val productId: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    val brand: String? = null,
    val subtitle: String? = null,
    val regularPrice: String? = null,
    val offerDescription: String? = null,
    val validRange: String? = null,
    val productIds: List<String>? = null,
)
