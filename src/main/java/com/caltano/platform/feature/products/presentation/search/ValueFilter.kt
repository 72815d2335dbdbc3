/*
 * Groups a filter's title, name, expansion state and flag items.
 */
package com.caltano.platform.feature.products.presentation.search

public data class ValueFilter(
    val title: String,
    val name: String,
    val isExpanded: Boolean,
    val items: List<Flag>,
)
