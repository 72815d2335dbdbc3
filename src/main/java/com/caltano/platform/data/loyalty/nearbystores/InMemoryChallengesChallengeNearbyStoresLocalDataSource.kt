/*
 * Caches nearby-store results per challenge and exact coordinates, and runs every read, write and
 * clear on one single-threaded dispatcher so the private map is never touched concurrently. The
 * map is created on the first update; before that, and for any missing key, reads return
 * Error.Cache.
 */
package com.caltano.platform.data.loyalty.nearbystores

import com.caltano.platform.domain.loyalty.models.nearbystores.NearbyStore
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.withContext

class InMemoryChallengesChallengeNearbyStoresLocalDataSource(
    private val singleThreadedContext: ExecutorCoroutineDispatcher,
) : Clearable {

    private var cache: LinkedHashMap<String, List<NearbyStore>>? = null

    override suspend fun clear() {
        withContext(singleThreadedContext) { cache?.clear() }
    }

    suspend fun getNearbyStores(
        challengeId: String,
        latitude: Float,
        longitude: Float
    ): Outcome<List<NearbyStore>, Error> {
        return withContext(singleThreadedContext) {
            // Challenge c1 at 40.5, -73.25 gives the key c1|40.5|-73.25, so coordinates must match
            // to the last Float digit.
            val result = cache?.get("$challengeId|$latitude|$longitude")
            result?.let { Outcome.Success(it) } ?: Outcome.Error(Error.Cache)
        }
    }

    suspend fun updateNearbyStores(challengeId: String, latitude: Float, longitude: Float, nearbyStores: List<NearbyStore>): Outcome<Unit, Error> {
        return withContext(singleThreadedContext) {
            // An existing key is overwritten with the new list.
            cache = (cache ?: linkedMapOf()).also { it["$challengeId|$latitude|$longitude"] = nearbyStores }
            Outcome.Success(Unit)
        }
    }
}
