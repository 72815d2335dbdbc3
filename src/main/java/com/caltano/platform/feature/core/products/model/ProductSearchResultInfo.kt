package com.caltano.platform.feature.core.products.model

/** totalCount counts every match, not only the page; nextToken asks for the next page. */
data class ProductSearchResultInfo(
    val totalCount: Int?,
    val nextToken: String?,
)
