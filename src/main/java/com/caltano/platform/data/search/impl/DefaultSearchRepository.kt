/*
 * Passes each search straight to the remote data source and returns its outcome unchanged, with no
 * caching or local history lookup.
 */
package com.caltano.platform.data.search.impl

import com.caltano.platform.data.search.SearchDataSource
import com.caltano.platform.feature.core.search.model.SearchResults
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

class DefaultSearchRepository(val remoteDataSource: SearchDataSource) {
    /**
     * types falls back to products alone when the caller gives none.
     */
    suspend fun search(query: String, filters: List<String>, storeId: String?, types: List<String> = listOf("products")): Outcome<SearchResults, Error> =
        remoteDataSource.search(query, filters, storeId, types)
}
