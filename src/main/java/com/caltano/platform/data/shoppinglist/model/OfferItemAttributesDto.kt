/*
 * Carries the attributes of an offer item as a kotlinx.serialization data class, keyed by offerId.
 */
package com.caltano.platform.data.shoppinglist.model

import kotlinx.serialization.Serializable

/**
 * Missing fields decode to null through their defaults, so only offerId must be present.
 */
@Serializable
internal data class OfferItemAttributesDto(
    val offerId: String,
    val imageUrl: String? = null,
    val description: String? = null,
    val brand: String? = null,
    val subtitle: String? = null,
    /**
     * Regular price value as string
     */
    val regularPrice: String? = null,
    val offerDescription: String? = null,
    val validRange: String? = null,
    val productIds: List<String>? = null
)
