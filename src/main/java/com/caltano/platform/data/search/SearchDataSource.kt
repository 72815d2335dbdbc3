/*
 * Declares a catalogue search by free text and a product search within one category; each returns
 * an Outcome.
 */
package com.caltano.platform.data.search

import com.caltano.platform.feature.core.products.model.ProductSearchResults
import com.caltano.platform.feature.core.search.model.SearchResults
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/** Searches the catalogue: by text, optionally narrowed by filters ("name:value,value") and a store. */
interface SearchDataSource {
    /**
     * types defaults to products only. A null storeId means no store is sent with the search.
     */
    suspend fun search(query: String, filters: List<String>, storeId: String?, types: List<String> = listOf("products")): Outcome<SearchResults, Error>

    /**
     * A null limit or null filters are passed to the service as null.
     */
    suspend fun searchProductsByCategory(
        categoryId: String,
        limit: Int?,
        filters: List<String>?,
        storeId: String?,
    ): Outcome<ProductSearchResults, Error>
}
