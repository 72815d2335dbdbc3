/*
 * Passes catalogue searches straight to the repository and returns its outcome unchanged. The
 * three entry points differ only in the store id they pass and in the fourth argument to search,
 * which names the result kinds wanted.
 */
package com.caltano.platform.feature.core.search

import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.feature.core.search.model.SearchResults
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/** Catalogue search for the search screens. */
class DefaultSearchInteractor(private val repository: DefaultSearchRepository) {
    /**
     * No fourth argument is passed here, so the repository's own default decides which kinds come
     * back.
     */
    suspend fun searchProducts(query: String, filters: List<String> = emptyList(), storeId: String?): Outcome<SearchResults, Error> =
        repository.search(query, filters, storeId)

    suspend fun searchAll(query: String, filters: List<String> = emptyList(), storeId: String?): Outcome<SearchResults, Error> =
        repository.search(query, filters, storeId, listOf("products", "coupons"))

    /**
     * The store is always null here, so coupon results never depend on the shopper's store.
     */
    suspend fun searchCoupons(query: String, filters: List<String> = emptyList()): Outcome<SearchResults, Error> =
        repository.search(query, filters, null, listOf("coupons"))
}
