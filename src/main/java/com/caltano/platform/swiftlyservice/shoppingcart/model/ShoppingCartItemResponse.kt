/*
 * One cart line. The ids, the title and the nested quantity and price objects are required, so
 * decoding fails without them; image, note and discount are null when left out.
 */
package com.caltano.platform.swiftlyservice.shoppingcart.model

import kotlinx.serialization.Serializable

@Serializable
data class ShoppingCartItemResponse(
    val id: String,
    val productId: String,
    val title: String,
    val quantity: ItemQuantityResponse,
    val price: ItemPriceResponse,
    val imageUrl: String? = null,
    val note: String? = null,
    val discount: ItemDiscountResponse? = null,
)
