/*
 * Holds the arguments of one product-by-category request before it is merged into a batch.
 */
package com.caltano.platform.domain.products

internal data class ProductByCategorySingleRequestArguments(
    val categoryIds: String,
    val filters: ArrayList<String>?,
    val isPreview: Boolean,
    val storeId: String?
)
