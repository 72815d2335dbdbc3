/*
 * Holds the combined arguments for one batched request that covers several categories at once.
 */
package com.caltano.platform.domain.products

internal data class ProductByCategoryBatchedRequestArguments(
    val categoryId: ArrayList<String>,
    val filters: List<String>?,
    val isPreview: Boolean,
    val storeId: String,
)
