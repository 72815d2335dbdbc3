/*
 * Serves loyalty rewards and the points balance to callers for the current shopper. Each suspend
 * call first resolves the shopper's account id, or an empty id when no shopper is authenticated,
 * then passes it to the repository or one of its fetchers. The reward flow combines repository
 * rewards with the locally held wallet balance, so affordability follows the latest points.
 * Because it uses combine, it emits only after both the wallet and the reward source have emitted,
 * then again whenever either one changes.
 */
package com.caltano.platform.domain.loyalty.rewards

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlin.math.abs

class DefaultRewardsInteractor(
    private val rewardsRepository: DefaultRewardsRepository,
    private val shopperAccountInteractor: ShopperAccountInteractor,
) {
    // Re-evaluates each reward's availability against the current points balance.
    fun rewardsByIdsFlow(rewardIds: List<String>): Flow<List<Reward>?> =
        combine(pointsFlow, rewardsRepository.rewardsByIdsFlow(rewardIds)) { points, rewards ->
            points?.let {
                // Only AVAILABLE and INSUFFICIENT_POINTS rewards are recomputed; rewards in any
                // other state keep their state and pointsMissing.
                rewards.map { reward ->
                    if (reward.state in listOf(RewardState.AVAILABLE, RewardState.INSUFFICIENT_POINTS)) {
                        // Example: a balance of 300 and a cost of 500 give INSUFFICIENT_POINTS
                        // with pointsMissing 200. A cost of exactly 300 is not greater than the
                        // balance, so the reward is AVAILABLE.
                        if (reward.pointCost > points) {
                            reward.copy(
                                pointsMissing = abs(points - reward.pointCost),
                                state = RewardState.INSUFFICIENT_POINTS,
                            )
                        } else {
                            reward.copy(
                                pointsMissing = 0,
                                state = RewardState.AVAILABLE,
                            )
                        }
                    } else {
                        reward
                    }
                }
            } ?: rewards
        }

    /**
     * Emits null when no wallet is held, and then rewardsByIdsFlow passes rewards through
     * unchanged.
     */
    val pointsFlow = rewardsRepository.localDataSource.walletInfoState.map { it?.pointsBalance }

    /** The held wallet summary, or null when none is held locally. */
    val loyaltyWalletInfoFlow = rewardsRepository.localDataSource.walletInfoState

    // Account id of the authenticated shopper, or an empty string otherwise.
    private suspend fun getUserIdOrEmpty() = (shopperAccountInteractor.getShopperAccountWithAuth(false).asSuccess()?.let { accountWithAuth ->
        accountWithAuth.shopperAccount?.id.takeIf { accountWithAuth.authStatus is AuthenticationStatus.Authenticated }
    } ?: "")

    /**
     * The user id is looked up again on every call, so a shopper who has signed out gets an empty
     * id.
     */
    suspend fun activateReward(rewardId: String) = rewardsRepository.activateReward(
        userId = getUserIdOrEmpty(),
        rewardId = rewardId,
    )

    suspend fun getActiveRewardsCount(forceRefresh: Boolean) = rewardsRepository.getActiveRewardsCount(
        userId = getUserIdOrEmpty(),
        forceRefresh = forceRefresh,
    )

    suspend fun getAllAvailableRewardsCarousel(forceRefresh: Boolean) = rewardsRepository.getAllAvailableRewardsCarousel(
        userId = getUserIdOrEmpty(),
    )

    suspend fun getRewardById(id: String, forceRefresh: Boolean) = rewardsRepository.rewardByIdFetcher.fetch(
        Pair(getUserIdOrEmpty(), id),
        forceRefresh,
    )
    suspend fun getAllAvailableRewards(forceRefresh: Boolean) = rewardsRepository.getAllAvailableRewards(
        userId = getUserIdOrEmpty(),
    )
    /**
     * Active, used and expired lists each use their own fetcher, each given the same user id and
     * forceRefresh flag.
     */
    suspend fun getActiveRewards(forceRefresh: Boolean) = rewardsRepository.activeRewardsFetcher.fetch(
        getUserIdOrEmpty(),
        forceRefresh,
    )

    suspend fun getUsedRewards(forceRefresh: Boolean) = rewardsRepository.usedRewardsFetcher.fetch(
        getUserIdOrEmpty(),
        forceRefresh,
    )

    suspend fun getExpiredRewards(forceRefresh: Boolean) = rewardsRepository.expiredRewardsFetcher.fetch(
        getUserIdOrEmpty(),
        forceRefresh,
    )
}
