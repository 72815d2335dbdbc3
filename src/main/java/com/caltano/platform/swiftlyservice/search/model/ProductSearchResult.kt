package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

/**
 * Result for products search.
 *
 * @property info Search info.
 * @property items Search result items.
 * @property facets Facets.
 * @property spelling Spelling suggestion.
 */
@Serializable
data class ProductSearchResult(
    val info: SearchResultInfo,
    val items: List<ProductItem>,
    val facets: List<FacetResult>,
    val spelling: SpellingResult? = null,
)
