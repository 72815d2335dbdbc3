/*
 * Serializable request naming an offer by offerId; every other attribute defaults to null, so a
 * caller supplies only the fields it has.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * A decoded payload may omit any null-defaulted field, though offerId is always required.
 */
@Serializable
data class OfferItemAttributeUpdateRequest(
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
