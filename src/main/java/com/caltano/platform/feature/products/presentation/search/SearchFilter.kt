/*
 * One named filter with its values, rendered as a query clause.
 */
package com.caltano.platform.feature.products.presentation.search

public data class SearchFilter(public val name: String, public val values: List<String>) {
    /**
     * The name "brand" with values a and b gives "brand:a,b".
     */
    public fun toFilterQuery(): String = "$name:${values.joinToString(",")}"
}
