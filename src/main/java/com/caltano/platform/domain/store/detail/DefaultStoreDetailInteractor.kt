/*
 * Passes a store id straight to the repository and returns its result, adding no mapping, error
 * handling or dispatcher switch of its own.
 */
package com.caltano.platform.domain.store.detail

import com.caltano.platform.data.store.detail.DefaultStoreDetailRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import kotlinx.coroutines.CoroutineDispatcher

/** Looks up a store's details, through the repository's cache. */
class DefaultStoreDetailInteractor(
    internal val repository: DefaultStoreDetailRepository,
    private val dispatcher: CoroutineDispatcher,
    private val appConfigurationProvider: AppConfigurationProvider,
) {
    /**
     * Callers get exactly the repository's return type and outcome, unchanged.
     */
    suspend fun getStoreDetailV2(storeId: String) =
        repository.getStoreDetailV2(storeId)
}
