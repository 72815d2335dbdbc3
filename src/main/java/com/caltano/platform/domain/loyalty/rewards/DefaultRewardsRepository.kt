/*
 * Loyalty rewards repository that pairs a remote source with an in-memory cache. Active, used and
 * expired lists each go through a DataFetchDelegate that fetches remotely by user id and reads or
 * writes the cache under one RewardState. Activation and available-reward calls go straight to the
 * remote source and copy successful results into the cache, which rewardsByIdsFlow observes.
 */
package com.caltano.platform.domain.loyalty.rewards

import com.caltano.platform.data.loyalty.rewards.DefaultRewardsRemoteDataSource
import com.caltano.platform.data.loyalty.rewards.InMemoryRewardsLocalDataSource
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.framework.data.dfd.DataFetchDelegate
import kotlinx.coroutines.flow.map

class DefaultRewardsRepository(
    val localDataSource: InMemoryRewardsLocalDataSource,
    private val remoteDataSource: DefaultRewardsRemoteDataSource
) {

    /**
     * The local reader and writer ignore the user-id key, so the cache keeps one active list
     * whichever user it was fetched for.
     */
    val activeRewardsFetcher = DataFetchDelegate(
        fromRemote = remoteDataSource::getActiveRewards,
        localFetcher = { _: String -> localDataSource.getActiveRewards() },
        localWriter = { _: String, result ->
            localDataSource.updateRewardsList(result, RewardState.ACTIVE, false)
        }
    )

    /**
     * The writer replaces only the USED-state list, leaving the other states as they are.
     */
    val usedRewardsFetcher = DataFetchDelegate(
        fromRemote = remoteDataSource::getUsedRewards,
        localFetcher = { _: String -> localDataSource.getUsedRewards() },
        localWriter = { _: String, result ->
            localDataSource.updateRewardsList(result, RewardState.USED, false)
        }
    )

    /**
     * The writer replaces only the EXPIRED-state list, leaving the other states as they are.
     */
    val expiredRewardsFetcher = DataFetchDelegate(
        fromRemote = remoteDataSource::getExpiredRewards,
        localFetcher = { _: String -> localDataSource.getExpiredRewards() },
        localWriter = { _: String, result ->
            localDataSource.updateRewardsList(result, RewardState.EXPIRED, false)
        }
    )

    // The key pairs the user id with the reward id.
    val rewardByIdFetcher = DataFetchDelegate(
        fromRemote = { idPair: Pair<String, String> -> remoteDataSource.getRewardById(idPair.first, idPair.second) },
        localFetcher = { idPair: Pair<String, String> -> localDataSource.getRewardById(idPair.second) },
        localWriter = { _: Pair<String, String>, reward -> localDataSource.updateIndividualReward(reward) }
    )

    suspend fun activateReward(userId: String, rewardId: String) =
        remoteDataSource.activateReward(userId, rewardId)
            .doOnSuccess {
                // The cache changes only after the remote activation succeeds, and it stores the
                // value that call returned.
                localDataSource.activateReward(rewardId, it)
            }

    /** The cached rewards with these ids, in this order, on every cache change; ids not cached are left out. */
    fun rewardsByIdsFlow(rewardIds: List<String>) = localDataSource.rewardsById.map { byId -> rewardIds.mapNotNull { byId[it] } }

    /**
     * The count is the size of the fetched active list, so a list of 3 rewards gives 3; a failure
     * passes through without a count.
     */
    suspend fun getActiveRewardsCount(userId: String, forceRefresh: Boolean) =
        activeRewardsFetcher.fetch(userId, forceRefresh)
            .mapSuccess { it.size }

    suspend fun getAllAvailableRewards(userId: String) =
        remoteDataSource.getAllAvailableRewards(userId)
            .doOnSuccess {
                // On success the available list and the points balance are both written, in that
                // order.
                localDataSource.updateRewardsList(it.rewards, RewardState.AVAILABLE, false)
                localDataSource.updatePointsBalance(it.points)
            }

    suspend fun getAllAvailableRewardsCarousel(userId: String) =
        remoteDataSource.getAvailableRewardsCarousel(userId)
            .doOnSuccess {
                // The same writes as the full available call, except the third argument to
                // updateRewardsList is true here.
                localDataSource.updateRewardsList(it.rewards, RewardState.AVAILABLE, true)
                localDataSource.updatePointsBalance(it.points)
            }
}
