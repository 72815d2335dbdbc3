/*
 * Holds a product's descriptive fields, matching ShoppingListItem.Product but without the entry
 * id, completion state and quantity.
 */
package com.caltano.platform.domain.shoppinglist.model

import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.ProductFlag

/**
 * Here isSponsored defaults to false, while ShoppingListItem.Product requires it.
 */
data class ProductAttributes(
    val productId: String,
    val title: String,
    val imageUrl: String?,
    val aisle: String?,
    val department: String?,
    val pricing: Pricing?,
    val flag: ProductFlag?,
    val isSponsored: Boolean = false,
    val hasCoupons: Boolean,
    val categories: List<String>,
)
