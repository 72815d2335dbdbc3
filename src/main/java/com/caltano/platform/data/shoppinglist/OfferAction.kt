/*
 * Holds one OfferAction row as selectOfferAction builds it: an offer tied to an itemId with a
 * title and optional display text fields.
 */
package com.caltano.platform.data.shoppinglist

public data class OfferAction(
    public val id: String,
    public val itemId: String,
    public val offerId: String,
    public val title: String,
    public val brand: String?,
    public val imageUrl: String?,
    public val subtitle: String?,
    public val regularPrice: String?,
    public val offerDescription: String?,
    public val description: String?,
    public val validRange: String?,
    public val productIds: String?,
)
