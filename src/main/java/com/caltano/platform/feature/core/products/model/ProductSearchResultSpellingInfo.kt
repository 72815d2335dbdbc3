/*
 * Spelling data holding the originalTerm next to its correctedTerm.
 */
package com.caltano.platform.feature.core.products.model

data class ProductSearchResultSpellingInfo(
    val originalTerm: String,
    val correctedTerm: String,
)
