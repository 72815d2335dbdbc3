/*
 * Models one catalog product for kotlinx serialization; only id, categories and price are required
 * when decoding, while the other fields default to null.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

/**
 * Data class equality compares every field, including the nullable extras.
 */
@Serializable
data class Product(
    val id: String,
    val categories: List<String>,
    val price: PriceResult,
    @Deprecated("") @Suppress("DEPRECATION") val images: List<String>? = null,
    val name: String? = null,
    @Deprecated("") @Suppress("DEPRECATION") val offerIds: List<String>? = null,
    val description: String? = null,
    val brand: String? = null,
    val primaryImage: ProductImage? = null,
    val flag: SwiftlyProductFlag? = null,
    val eligibleFor: List<String>? = null,
    val aisle: AisleInfo? = null,
    val prop65: Prop65? = null,
    val hasCoupons: Boolean? = null,
)
