/*
 * Unit and line-total price text per item; discount and savings fields are nullable.
 */
package com.caltano.platform.domain.cart.model

public data class ItemPrice(
    val listPriceText: String,
    val discountPriceText: String?,
    val savingsText: String?,
    val totalListPriceText: String,
    val totalDiscountPriceText: String?,
    val totalSavingsText: String?,
)
