/*
 * One facet entry: a name and its count, equal when both match.
 */
package com.caltano.platform.feature.core.products.model

data class ProductSearchResultFacetItem(
    val name: String,
    val count: Int,
)
