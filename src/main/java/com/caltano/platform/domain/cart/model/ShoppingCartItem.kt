/*
 * One cart line: product, display data, quantity and price, with optional note and discount.
 */
package com.caltano.platform.domain.cart.model

public data class ShoppingCartItem(
    val id: String,
    val productId: String,
    val title: String,
    val imageUrl: String,
    val quantity: ItemQuantity,
    val note: String?,
    val price: ItemPrice,
    val discount: ItemDiscount?,
)
