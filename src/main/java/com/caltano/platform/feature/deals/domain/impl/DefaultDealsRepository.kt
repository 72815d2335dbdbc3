/*
 * Builds one fetch delegate for each way of asking for deals. Each delegate ties together a remote
 * read, a local read and a local write that share one key type. A caller picks the fetcher whose
 * key matches what it holds: nothing, a point, a store id or a deal id.
 */
package com.caltano.platform.feature.deals.domain.impl

import com.caltano.platform.feature.deals.data.DefaultDealsInMemoryLocalDataSource
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.feature.deals.models.Deal
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.errors.Error

/** The deals, read from memory when held and from the service otherwise (or when refreshed). */
internal class DefaultDealsRepository(
    remoteDataSource: DefaultDealsRemoteDataSource,
    localDataSource: DefaultDealsInMemoryLocalDataSource,
) {
    /**
     * Keyed by Unit because there is only one list of all deals. The writer ignores the key.
     */
    val allDealsFetcher = DataFetchDelegate<Unit, List<Deal>, Error>(
        fromRemote = { remoteDataSource.fetchAllDeals() },
        localFetcher = { localDataSource.fetchAllDeals() },
        localWriter = { _, deals -> localDataSource.storeAllDeals(deals) },
    )

    /**
     * The Pair is destructured in every lambda, so Pair(37.7, -122.4) reads and writes under lat
     * 37.7 and lng -122.4. Pair equality compares the Doubles exactly, so a point that differs
     * slightly is a different key.
     */
    val coordinatesDealsFetcher = DataFetchDelegate<Pair<Double, Double>, List<Deal>, Error>(
        fromRemote = { (lat, lng) -> remoteDataSource.fetchDealsByLatLng(lat, lng) },
        localFetcher = { (lat, lng) -> localDataSource.fetchDealsByLatLng(lat, lng) },
        localWriter = { (lat, lng), deals -> localDataSource.storeDealsByLatLng(lat, lng, deals) },
    )

    /**
     * The store id is passed unchanged to the remote read, the local read and the writer, so each
     * store's deals are stored under their own key.
     */
    val storeDealsFetcher = DataFetchDelegate<String, List<Deal>, Error>(
        fromRemote = { storeId -> remoteDataSource.fetchDealsByStoreId(storeId) },
        localFetcher = { storeId -> localDataSource.fetchDealsByStoreId(storeId) },
        localWriter = { storeId, deals -> localDataSource.storeDealsByStoreId(storeId, deals) },
    )

    /** One deal by its id. */
    val dataSource = DataFetchDelegate<String, Deal, Error>(
        fromRemote = { dealId -> remoteDataSource.fetchDealById(dealId) },
        localFetcher = { dealId -> localDataSource.fetchDealById(dealId) },
        localWriter = { dealId, deal -> localDataSource.storeDealById(dealId, deal) },
    )
}
