/*
 * Holds one Offer row as selectOffers builds it: an offer on a shopping list with a completion
 * flag, a position, and optional display text fields.
 */
package com.caltano.platform.data.shoppinglist

public data class Offer(
    public val id: String,
    public val offerId: String,
    public val shoppingListId: String,
    public val isCompleted: Boolean,
    public val position: Long,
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
