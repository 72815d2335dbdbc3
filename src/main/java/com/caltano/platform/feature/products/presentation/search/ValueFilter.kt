package com.caltano.platform.feature.products.presentation.search

/**
 * copy() shares this mutable items list, and equality compares its contents.
 */
internal data class ValueFilter(
    val title: String,
    val name: String,
    val isExpanded: Boolean,
    val items: ArrayList<ValueFilterItem>,
)
