/*
 * Looks up stores near a coordinate for either a challenge or a reward. Each of the two public
 * DataFetchDelegate fields is built from three lambdas: a remote fetch, a cache read and a cache
 * write, all fed by one params object, with challenges and rewards kept in separate in-memory
 * caches.
 */
package com.caltano.platform.domain.loyalty.nearbystores

import com.caltano.platform.data.loyalty.nearbystores.DefaultNearbyStoresRemoteDataSource
import com.caltano.platform.data.loyalty.nearbystores.InMemoryChallengesChallengeNearbyStoresLocalDataSource
import com.caltano.platform.data.loyalty.nearbystores.InMemoryRewardNearbyStoresLocalDataSource
import com.caltano.platform.domain.loyalty.models.nearbystores.NearbyStore
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import com.caltano.platform.framework.errors.Error

/** Stores taking part in a challenge or a reward near a point: remote first, then the in-memory caches. */
class DefaultNearbyStoresRepository(
    private val remoteDataSource: DefaultNearbyStoresRemoteDataSource,
    private val challengeLocalDataSource: InMemoryChallengesChallengeNearbyStoresLocalDataSource,
    private val rewardLocalDataSource: InMemoryRewardNearbyStoresLocalDataSource,
) {
    /**
     * Challenge cache entries are read and written by challengeId, latitude and longitude.
     */
    data class NearbyStoresForChallengeParams(
        val challengeId: String,
        val userId: String,
        val latitude: Float,
        val longitude: Float,
    )

    data class NearbyStoresForRewardParams(
        val rewardId: String,
        val userId: String,
        val latitude: Float,
        val longitude: Float,
    )

    /**
     * localWriter gets the params along with the stores, so it can save them under the same key
     * that localFetcher reads.
     */
    val challengeFetcher = DataFetchDelegate<NearbyStoresForChallengeParams, List<NearbyStore>, Error>(
        fromRemote = { remoteDataSource.getNearbyStoresForChallenge(it.challengeId, it.latitude, it.longitude) },
        localFetcher = { challengeLocalDataSource.getNearbyStores(it.challengeId, it.latitude, it.longitude) },
        localWriter = { params, stores ->
            challengeLocalDataSource.updateNearbyStores(params.challengeId, params.latitude, params.longitude, stores)
        },
    )

    /**
     * The remote call takes userId before rewardId, while both cache calls take rewardId before
     * userId; all are Strings, so swapping them still compiles.
     */
    val fetcher = DataFetchDelegate<NearbyStoresForRewardParams, List<NearbyStore>, Error>(
        fromRemote = { remoteDataSource.getNearbyStoresForReward(it.userId, it.rewardId, it.latitude, it.longitude) },
        localFetcher = { rewardLocalDataSource.getNearbyStores(it.rewardId, it.userId, it.latitude, it.longitude) },
        localWriter = { params, stores ->
            rewardLocalDataSource.updateNearbyStores(params.rewardId, params.userId, params.latitude, params.longitude, stores)
        },
    )
}
