/*
 * Search results: products plus optional info, facets, spelling and scoreByID, a LinkedHashMap
 * keeping key insertion order.
 */
package com.caltano.platform.feature.core.products.model

data class ProductSearchResults(
    val products: List<Product>,
    val info: ProductSearchResultInfo?,
    val facets: ArrayList<ProductSearchResultFacet>?,
    val spelling: ProductSearchResultSpellingInfo?,
    val scoreByID: LinkedHashMap<String, Double>?,
)
