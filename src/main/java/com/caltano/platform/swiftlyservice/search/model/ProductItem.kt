/*
 * Holds one product as a kotlinx-serializable data class.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

/**
 * Only id is required: missing categories become an empty list, the rest null.
 */
@Serializable
data class ProductItem(
    val id: String,
    val categories: List<String> = emptyList(),
    val name: String? = null,
    val brand: String? = null,
    val description: String? = null,
    val primaryImage: ProductImage? = null,
    val price: PriceResult? = null,
    val flag: SwiftlyProductFlag? = null,
)
