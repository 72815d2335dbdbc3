/*
 * Serializable record of one offer's display attributes, where only offerId is required.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding accept input that omits any field except offerId.
 */
@Serializable
public data class OfferAttributeResponse(
    val offerId: String,
    val imageUrl: String? = null,
    val description: String? = null,
    val brand: String? = null,
    val subtitle: String? = null,
    val regularPrice: String? = null,
    val offerDescription: String? = null,
    val validRange: String? = null,
    val productIds: List<String>? = null
)
