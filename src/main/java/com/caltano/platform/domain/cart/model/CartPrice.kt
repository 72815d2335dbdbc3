/*
 * Cart totals as display text; discount and savings texts are optional.
 */
package com.caltano.platform.domain.cart.model

public data class CartPrice(
    val totalListPriceText: String,
    val totalDiscountPriceText: String?,
    val totalSavingsText: String?,
)
