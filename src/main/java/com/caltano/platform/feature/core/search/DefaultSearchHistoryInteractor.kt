/*
 * Routes reads and writes of search history through the current shopper account. Each call first
 * fetches the account and turns it into an id. It then hands that id to the repository inside the
 * success chain, so the repository is reached only through flatMapSuccess. No state is kept
 * between calls.
 */
package com.caltano.platform.feature.core.search

import com.caltano.platform.data.search.impl.DefaultSearchHistoryRepository
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.framework.outcome.flatMapSuccess

internal class DefaultSearchHistoryInteractor(
    private val searchHistoryRepository: DefaultSearchHistoryRepository,
    private val shopperAccountInteractor: ShopperAccountInteractor
) {
    /**
     * Writes the query to the shopper's history; a signed-out shopper's history is kept under an
     * empty id.
     */
    suspend fun addSearchQueryToHistory(query: String) =
        shopperAccountInteractor.getShopperAccount()
            .mapSuccess { it?.id.orEmpty() }
            .flatMapSuccess { shopperId ->
                searchHistoryRepository.insertItem(shopperId, query)
            }

    /**
     * Resolves the shopper id the same way addSearchQueryToHistory does, so reads and writes for a
     * shopper use one key.
     */
    suspend fun getSearchHistory() =
        shopperAccountInteractor.getShopperAccount()
            .mapSuccess { it?.id.orEmpty() }
            .flatMapSuccess { shopperId ->
                searchHistoryRepository.getSearchHistory(shopperId)
            }
}
