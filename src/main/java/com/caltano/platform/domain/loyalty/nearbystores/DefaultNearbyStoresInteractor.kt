/*
 * Looks up nearby stores for a challenge or for a reward. Each call builds request parameters,
 * adds the user id of the authenticated shopper or an empty string, and hands them to the
 * repository's fetcher for that kind.
 */
package com.caltano.platform.domain.loyalty.nearbystores

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.nearbystores.NearbyStore
import com.caltano.platform.domain.loyalty.rewards.RewardIdsMapper
import com.caltano.platform.framework.BaseInteractor
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DefaultNearbyStoresInteractor(
    dispatcher: CoroutineDispatcher,
    private val nearbyStoresRepository: DefaultNearbyStoresRepository,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val rewardIdsMapper: RewardIdsMapper,
) : BaseInteractor(dispatcher) {

    // The user id is only used when the shopper is authenticated; otherwise an empty string is sent.
    private suspend fun getUserIdOrEmpty(): String =
        shopperAccountInteractor.getShopperAccountWithAuth(forceRefresh = true).asSuccess()?.let {
            // If the account lookup fails, or the shopper is not authenticated, or the account has
            // no id, the chain yields null and orEmpty turns it into "".
            when (it.authStatus) {
                is AuthenticationStatus.Authenticated -> it.shopperAccount?.id
                else -> null
            }
        }.orEmpty()

    suspend fun getNearbyStoresForChallenge(
        forceRefresh: Boolean,
        challengeId: String,
        latitude: Float,
        longitude: Float,
    ): Outcome<List<NearbyStore>, Error> {
        // Both the user id lookup and the fetch run on the injected dispatcher.
        return withContext(dispatcher) {
            val params = DefaultNearbyStoresRepository.NearbyStoresForChallengeParams(
                challengeId = challengeId,
                userId = getUserIdOrEmpty(),
                latitude = latitude,
                longitude = longitude,
            )
            // Challenges use challengeFetcher, and forceRefresh becomes forceRemote.
            return@withContext nearbyStoresRepository.challengeFetcher.fetch(params, forceRemote = forceRefresh)
        }
    }

    suspend fun getNearbyStoresForReward(
        forceRefresh: Boolean,
        rewardId: String,
        latitude: Float,
        longitude: Float,
    ): Outcome<List<NearbyStore>, Error> {
        return withContext(dispatcher) {
            val params = DefaultNearbyStoresRepository.NearbyStoresForRewardParams(
                rewardId = rewardIdsMapper.toRewardId(rewardId).id,
                userId = getUserIdOrEmpty(),
                latitude = latitude,
                longitude = longitude,
            )
            // Rewards use the repository's general fetcher, not challengeFetcher.
            return@withContext nearbyStoresRepository.fetcher.fetch(params, forceRemote = forceRefresh)
        }
    }
}
