/*
 * Serves each store search by switching to the injected dispatcher with withContext and handing
 * the call to the repository layer. The Outcome that comes back is returned unchanged.
 */
package com.caltano.platform.domain.storelocator

import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Runs the store searches on [dispatcher]. */
class DefaultStoreLocatorInteractor(
    internal val repository: DefaultStoreLocatorRepository,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val dispatcher: CoroutineDispatcher,
) : StoreLocatorInteractor {
    /**
     * Goes straight to the repository's remote data source, past the repository itself.
     */
    override suspend fun getAllStores(waysToShopFilter: String?) =
        withContext(dispatcher) { repository.remoteDataSource.getAllStores(waysToShopFilter) }

    override suspend fun getStoresByLatLngV2(latitude: Double, longitude: Double, waysToShopFilter: String?, pageSize: Int?) =
        withContext(dispatcher) { repository.remoteDataSource.getStoresByLatLngV2(latitude, longitude, waysToShopFilter, pageSize) }

    /**
     * Unlike the other two searches, this one asks the repository itself, not its remote data
     * source.
     */
    override suspend fun getStoresByQueryV2(query: String, waysToShopFilter: String?) =
        withContext(dispatcher) { repository.getStoresByQueryV2(query, waysToShopFilter) }
}
