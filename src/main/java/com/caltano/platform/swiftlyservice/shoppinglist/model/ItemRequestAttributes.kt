/*
 * Carries the attributes of a shopping list item request, serializable with kotlinx.serialization.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * When decoding, only offerId must be present, and each other field falls back to null if it is
 * absent.
 */
@Serializable
public data class ItemRequestAttributes(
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
