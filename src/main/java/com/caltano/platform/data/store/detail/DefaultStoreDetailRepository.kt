/*
 * Returns cached store details by id, and otherwise fetches from the remote source and caches only
 * successful results, so a failed id is fetched again next time.
 */
package com.caltano.platform.data.store.detail

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.framework.outcome.Outcome

class DefaultStoreDetailRepository(
    private val storeDetailRemoteDataSource: DefaultStoreDetailRemoteDataSource,
) {
    /**
     * The shown code never removes entries.
     */
    private val cache: MutableMap<String, StoreDetailV2> = mutableMapOf()

    suspend fun getStoreDetailV2(storeId: String) =
        cache[storeId]
            ?.let { Outcome.Success(it) }
            ?: storeDetailRemoteDataSource
                .getStoreDetailV2(storeId)
                .doOnSuccess { cache.put(storeId, it) }
}
