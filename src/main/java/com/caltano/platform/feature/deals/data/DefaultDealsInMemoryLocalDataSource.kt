/*
 * Caches deals in memory under four separate views: a full list and maps keyed by exact
 * latitude/longitude pair, by deal id and by store id. Every read and write runs through
 * withContext on the injected dispatcher, so the fields are only touched from its thread when that
 * dispatcher is single-threaded. Reads return Outcome.Success with the cached value, or
 * Outcome.Error(Error.Cache) when the view is null or lacks the key. Writes always succeed, and
 * clear() nulls all four views so each misses until it is stored again.
 */
package com.caltano.platform.feature.deals.data

import com.caltano.platform.feature.deals.models.Deal
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The default in-memory local data source for deals.
 *
 * This implementation uses an in-memory cache and a single thread to provide basic thread safety.
 *
 * @param singleThreadedContext The dispatcher to use for internal operations.
 * */
internal class DefaultDealsInMemoryLocalDataSource(
    private val singleThreadedContext: ExecutorCoroutineDispatcher,
) : Clearable {

    /**
     * Null means never stored or cleared; an empty list still counts as a hit and yields Success
     * with that empty list.
     */
    private var allDeals: List<Deal>? = null
    private var dealsByLatLng: MutableMap<Pair<Double, Double>, List<Deal>>? = null
    private var dealsById: MutableMap<String, Deal>? = null
    private var dealsByStoreId: MutableMap<String, List<Deal>>? = null

    override suspend fun clear() {
        withContext(singleThreadedContext) {
            allDeals = null
            dealsByLatLng = null
            dealsById = null
            dealsByStoreId = null
        }
    }

    suspend fun fetchAllDeals(): Outcome<List<Deal>, Error> = withContext(singleThreadedContext) {
        allDeals?.let { Outcome.Success(it) } ?: Outcome.Error(Error.Cache)
    }

    /**
     * Lookup order sets precedence: a deal found in allDeals wins even if dealsById holds a
     * different Deal under the same id, and store groups are flattened and scanned linearly on
     * each call.
     */
    suspend fun fetchDealById(dealId: String): Outcome<Deal, Error> = withContext(singleThreadedContext) {
        // Query all deals first.
        allDeals?.find { it.id == dealId }?.let { return@withContext Outcome.Success(it) }

        // Next query store ID deal groups.
        dealsByStoreId?.values?.flatMap { it }?.find { it.id == dealId }
            ?.let { return@withContext Outcome.Success(it) }

        // Lastly query the deals stored by ID.
        dealsById?.get(dealId)?.let { Outcome.Success(it) } ?: Outcome.Error(Error.Cache)
    }

    suspend fun fetchDealsByLatLng(latitude: Double, longitude: Double): Outcome<List<Deal>, Error> = withContext(singleThreadedContext) {
        // Keys match by Pair equality on exact Double values, so (40.7, -74.0) does not find deals
        // stored under (40.70001, -74.0).
        val deals = dealsByLatLng?.get(Pair(latitude, longitude))
        deals?.let { Outcome.Success(it) } ?: Outcome.Error(Error.Cache)
    }

    suspend fun fetchDealsByStoreId(storeId: String): Outcome<List<Deal>, Error> = withContext(singleThreadedContext) {
        val deals = dealsByStoreId?.get(storeId)
        deals?.let { Outcome.Success(it) } ?: Outcome.Error(Error.Cache)
    }

    suspend fun storeAllDeals(deals: List<Deal>): Outcome<Unit, Error> = withContext(singleThreadedContext) {
        // Replaces the whole list rather than merging with the previous one.
        allDeals = deals
        Outcome.Success(Unit)
    }

    suspend fun storeDealById(dealId: String, deal: Deal): Outcome<Unit, Error> = withContext(singleThreadedContext) {
        // The map is created on first store after construction or clear; storing again under the
        // same key replaces the earlier value.
        val dict = dealsById ?: mutableMapOf()
        dict[dealId] = deal
        dealsById = dict
        Outcome.Success(Unit)
    }

    suspend fun storeDealsByLatLng(latitude: Double, longitude: Double, deals: List<Deal>): Outcome<Unit, Error> = withContext(singleThreadedContext) {
        val dict = dealsByLatLng ?: mutableMapOf()
        dict[Pair(latitude, longitude)] = deals
        dealsByLatLng = dict
        Outcome.Success(Unit)
    }

    suspend fun storeDealsByStoreId(storeId: String, deals: List<Deal>): Outcome<Unit, Error> = withContext(singleThreadedContext) {
        val dict = dealsByStoreId ?: mutableMapOf()
        dict[storeId] = deals
        dealsByStoreId = dict
        Outcome.Success(Unit)
    }
}
