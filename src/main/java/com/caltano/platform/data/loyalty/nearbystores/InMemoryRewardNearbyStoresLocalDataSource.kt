package com.caltano.platform.data.loyalty.nearbystores

import com.caltano.platform.domain.loyalty.models.nearbystores.NearbyStore
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Get and update both run on singleThreadedContext, so their map access is serialized.
 */
class InMemoryRewardNearbyStoresLocalDataSource(
    private val singleThreadedContext: ExecutorCoroutineDispatcher,
) : Clearable {
    // Keyed by reward id, user id, latitude and longitude combined into one string.
    private var cache: MutableMap<String, List<NearbyStore>>? = null

    private fun cacheKey(rewardId: String, userId: String, lat: Float, long: Float): String =
        "${rewardId.length}:$rewardId${userId.length}:$userId|$lat|$long"

    /**
     * Before the first update there is no map, so this does nothing.
     */
    override suspend fun clear() {
        withContext(singleThreadedContext) { cache?.clear() }
    }

    suspend fun getNearbyStores(
        rewardId: String,
        userId: String,
        lat: Float,
        long: Float,
    ): Outcome<List<NearbyStore>, Error> =
        withContext(singleThreadedContext) {
            // A miss, including before any update has created the map, yields Error.Cache rather
            // than an empty list. Example key: "r1", "u2", 1.5f, 2.0f gives "2:r12:u2|1.5|2.0".
            cache?.get(cacheKey(rewardId, userId, lat, long))
                ?.let { Outcome.Success(it) }
                ?: Outcome.Error(Error.Cache)
        }

    suspend fun updateNearbyStores(
        rewardId: String,
        userId: String,
        lat: Float,
        long: Float,
        storesResult: List<NearbyStore>,
    ): Outcome<Unit, Error> =
        withContext(singleThreadedContext) {
            // The map is created lazily on the first write.
            val stores = cache ?: LinkedHashMap<String, List<NearbyStore>>().also { cache = it }
            stores[cacheKey(rewardId, userId, lat, long)] = storesResult
            Outcome.Success(Unit)
        }
}
