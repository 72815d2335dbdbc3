/*
 * Holds an offer's descriptive fields, matching ShoppingListItem.Offer but without the list
 * entry's id and completion state.
 */
package com.caltano.platform.domain.shoppinglist.model

data class OfferAttributes(
    val offerId: String,
    val title: String,
    val brand: String?,
    val imageUrl: String?,
    val subtitle: String?,
    val regularPrice: String?,
    val offerDescription: String?,
    val description: String?,
    val validRange: String?,
    val productIds: List<String>?,
)
