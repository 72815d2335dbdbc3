/*
 * Holds one cart item's prices as display text. The list and total list prices are required, and
 * the savings and discount texts are null when the JSON leaves them out.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class ItemPriceResponse(
    val listPriceText: String,
    val totalListPriceText: String,
    val savingsText: String? = null,
    val discountPriceText: String? = null,
    val totalSavingsText: String? = null,
    val totalDiscountPriceText: String? = null,
)
