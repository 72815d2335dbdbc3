package com.caltano.platform.feature.products.presentation.search

public sealed class SearchIntent {
    /**
     * The query is carried exactly as given, with no trimming or checks.
     */
    public data class OnSearch(val query: String) : SearchIntent()
}
