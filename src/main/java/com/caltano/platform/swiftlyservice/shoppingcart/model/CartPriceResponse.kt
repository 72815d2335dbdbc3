/*
 * Serializable cart totals as display text; the list price is required, while discount and savings
 * default to null.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class CartPriceResponse(
    val totalListPriceText: String,
    val totalDiscountPriceText: String? = null,
    val totalSavingsText: String? = null,
)
