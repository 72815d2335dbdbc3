/*
 * Search result facet grouping a title, type and filterName with its items.
 */
package com.caltano.platform.feature.core.products.model

data class ProductSearchResultFacet(
    val title: String,
    val type: FacetType,
    val filterName: String,
    val items: List<ProductSearchResultFacetItem>,
)
