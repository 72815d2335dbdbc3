package com.caltano.platform.feature.core.search

import com.caltano.platform.data.search.impl.DefaultSearchHistoryRepository
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.framework.outcome.flatMapSuccess

class DefaultSearchHistoryInteractor(
    private val searchHistoryRepository: DefaultSearchHistoryRepository,
    private val shopperAccountInteractor: ShopperAccountInteractor
) {
    /**
     * Writes the query, then reads the entry back by the returned id for the same shopper; first()
     * throws if that read comes back empty.
     */
    suspend fun addSearchQueryToHistory(query: String) =
        shopperAccountInteractor.getShopperAccount()
            .mapSuccess { it.id }
            .flatMapSuccess { shopperId ->
                searchHistoryRepository.addSearchQueryToHistory(query, shopperId)
                    .flatMapSuccess { searchParamsId ->
                        searchHistoryRepository.getSearchHistoryBySearchedId(searchParamsId, shopperId)
                            .mapSuccess { it.first() }
                    }
            }

    /**
     * A failed account lookup is returned as is, and the repository is not queried.
     */
    suspend fun getSearchHistory() =
        shopperAccountInteractor.getShopperAccount()
            .mapSuccess { it.id }
            .flatMapSuccess { shopperId ->
                searchHistoryRepository.getSearchHistoryByShopperId(shopperId)
            }
}
