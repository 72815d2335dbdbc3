/*
 * Holds the attributes of a shopping-list sync action as one of two variants, offer or product,
 * which kotlinx.serialization tells apart by their serial names.
 */
package com.caltano.platform.data.shoppinglist.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class SyncActionRequestAttributes {

    /**
     * Only offerId is required; all other fields default to null.
     */
    @Serializable
    @SerialName("OFFER")
    public data class OfferItemAttributeRequest(
        val offerId: String,
        val imageUrl: String? = null,
        val description: String? = null,
        val brand: String? = null,
        val subtitle: String? = null,
        val regularPrice: String? = null,
        val offerDescription: String? = null,
        val validRange: String? = null,
        val productIds: List<String>? = null,
    ) : SyncActionRequestAttributes()

    /**
     * productId may also be null, which leaves only the variant's serial name.
     */
    @Serializable
    @SerialName("PRODUCT")
    public data class ProductItemAttributeRequest(
        val productId: String? = null,
    ) : SyncActionRequestAttributes()
}
