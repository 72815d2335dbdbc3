/*
 * A cart with required id, price and summary objects; items decodes as an empty list when the
 * field is missing.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class ShoppingCartResponse(
    val id: String,
    val price: CartPriceResponse,
    val summary: CartSummaryResponse,
    val items: List<ShoppingCartItemResponse> = emptyList(),
)
