/*
 * Caches a loyalty wallet and its rewards in memory, publishing reward details keyed by internal
 * id and the wallet summary as StateFlows. Every suspend method runs on the given dispatcher
 * through withContext, so the plain id-list vars and the flows are changed one call at a time.
 * Details sit in one map, while nullable id lists record which ids belong to the wallet and to the
 * available, active, used and expired lists. Bulk updates rebuild the set of referenced ids and
 * prune unreferenced details before adding new ones, and clear returns everything to the unloaded
 * state.
 */
package com.caltano.platform.data.loyalty.rewards

import com.caltano.platform.domain.loyalty.models.rewards.ActivatedRewardResult
import com.caltano.platform.domain.loyalty.models.rewards.LoyaltyWalletInfo
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

public class InMemoryRewardsLocalDataSource(
    private val singleThreadedContext: ExecutorCoroutineDispatcher
) : Clearable {
    private val _rewardsById = MutableStateFlow<Map<String, Reward>>(emptyMap())
    private val _walletInfo = MutableStateFlow<LoyaltyWalletInfo?>(null)
    val rewardsById: StateFlow<Map<String, Reward>> get() = _rewardsById
    val walletInfoState: StateFlow<LoyaltyWalletInfo?> get() = _walletInfo

    /**
     * A null list means that category was never loaded, which differs from an empty list: the
     * getters return Error.Cache on null, and single-reward updates leave a null list null instead
     * of creating it.
     */
    private var availableIds: List<String>? = null
    private var usedIds: List<String>? = null
    private var activeIds: List<String>? = null
    private var expiredIds: List<String>? = null
    private var walletIds: List<String>? = null

    public suspend fun updateWalletRewards(wallet: List<Reward>): Outcome<Unit, Error> =
        withContext(singleThreadedContext) {
            // track ids by type
            walletIds = wallet.map { it.internalId }

            // Example: the map holds A, B and C, walletIds is [A] and activeIds is [B]; a new
            // wallet [A, D] gives processedIds {A, D, B}, so C is removed and A and D are written,
            // leaving A, B and D.
            val processedIds =
                listOf(
                        walletIds.orEmpty(),
                        availableIds.orEmpty(),
                        activeIds.orEmpty(),
                        usedIds.orEmpty(),
                        expiredIds.orEmpty(),
                    )
                    .flatten()
                    .toSet()

            // If the wallet repeats an internalId, associateBy keeps the last reward with that id.
            val updatedDetails = wallet.associateBy(Reward::internalId)

            _rewardsById.update { current ->
                // drop rewards no longer referenced by any id list, then add the new details
                (current - (current.keys - processedIds)) + updatedDetails
            }

            Outcome.Success(Unit)
        }

    public suspend fun activateReward(id: String, response: ActivatedRewardResult) {
        withContext(singleThreadedContext) {
            // An id missing from the map leaves the map unchanged, but the active list and wallet
            // info below are still updated.
            _rewardsById.update { map ->
                map[id]?.let { found ->
                    map + (id to found.copy(endDate = response.expirationDate, state = RewardState.ACTIVE))
                } ?: map
            }

            // track ids by type
            activeIds = activeIds?.let { ids -> listOf(id) + ids }

            // Wallet info is replaced entirely from the response, whatever value it held before.
            _walletInfo.value =
                LoyaltyWalletInfo(
                    response.endingBalance,
                    response.pointsProgress,
                    response.pointsNeededForNextReward,
                    response.expiringPoints,
                    response.addedRewardsCount,
                )
        }
    }

    public suspend fun updateIndividualReward(reward: Reward): Outcome<String, Error> =
        withContext(singleThreadedContext) {
            // update reward details
            _rewardsById.update { current -> current + (reward.internalId to reward) }

            // track ids by type
            when (reward.state) {
                // Only ACTIVE and USED rewards are added to an id list, and only when that list
                // has been loaded.
                RewardState.ACTIVE -> {
                    activeIds = activeIds?.let { ids -> listOf(reward.internalId) + ids }
                    Outcome.Success(reward.internalId)
                }

                RewardState.USED -> {
                    usedIds = usedIds?.let { ids -> listOf(reward.internalId) + ids }
                    Outcome.Success(reward.internalId)
                }

                RewardState.AVAILABLE,
                RewardState.EXPIRED,
                RewardState.INSUFFICIENT_POINTS,
                RewardState.REDEEMING,
                RewardState.REVOKED,
                RewardState.UNKNOWN -> Outcome.Error(Error.Cache)
            }
        }

    public suspend fun updatePointsBalance(points: Int): Unit =
        withContext(singleThreadedContext) {
            // Only the balance changes and the other fields are carried over; if no wallet info is
            // cached yet, it stays null.
            _walletInfo.update { it?.let { w -> LoyaltyWalletInfo(points, w.pointsProgress, w.pointsNeededForNextLevel, w.expiringPoints, w.addedRewardsCount) } }
        }

    public suspend fun updateLoyaltyWalletInfo(wallet: LoyaltyWalletInfo): Unit =
        withContext(singleThreadedContext) {
            // The whole value is replaced, with no merge against the previous wallet info.
            _walletInfo.update { wallet }
        }

    /**
     * keepExisting appends the new ids after the current ones, otherwise the list is replaced;
     * with availableIds [A] and rewards [B], true gives [A, B] and false gives [B].
     */
    public suspend fun updateRewardsList(
        rewards: List<Reward>,
        state: RewardState,
        keepExisting: Boolean,
    ): Outcome<Unit, Unit> =
        withContext(singleThreadedContext) {
            try {
                val updatedIds = rewards.map { it.internalId }
                val updatedDetails = rewards.associateBy(Reward::internalId)

                when (state) {
                    RewardState.AVAILABLE ->
                        availableIds =
                            if (keepExisting) availableIds.orEmpty() + updatedIds else updatedIds

                    RewardState.ACTIVE ->
                        activeIds =
                            if (keepExisting) activeIds.orEmpty() + updatedIds else updatedIds

                    RewardState.USED ->
                        usedIds = if (keepExisting) usedIds.orEmpty() + updatedIds else updatedIds

                    RewardState.EXPIRED ->
                        expiredIds =
                            if (keepExisting) expiredIds.orEmpty() + updatedIds else updatedIds

                    // These states throw before any list or the map changes, and the catch below
                    // turns that into Outcome.Error(Unit).
                    RewardState.INSUFFICIENT_POINTS,
                    RewardState.REDEEMING,
                    RewardState.REVOKED,
                    RewardState.UNKNOWN -> throw UnsupportedOperationException()
                }

                val processedIds =
                    listOf(
                            walletIds.orEmpty(),
                            availableIds.orEmpty(),
                            activeIds.orEmpty(),
                            usedIds.orEmpty(),
                            expiredIds.orEmpty(),
                        )
                        .flatten()
                        .toSet()

                // Ids dropped by replacing a list lose their details here, unless the wallet or
                // another list still references them.
                _rewardsById.update { current ->
                    // drop rewards no longer referenced by any id list, then add the new details
                    (current - (current.keys - processedIds)) + updatedDetails
                }

                Outcome.Success(Unit)
            } catch (e: Exception) {
                Outcome.Error(Unit)
            }
        }

    public suspend fun getRewardById(id: String): Outcome<Reward, Error> =
        withContext(singleThreadedContext) {
            val details = _rewardsById.value
            val reward = details[id]
            // A missing id yields Error.Cache whether or not the map is empty.
            when {
                reward != null -> Outcome.Success(reward)
                details.isEmpty() -> Outcome.Error(Error.Cache)
                else -> Outcome.Error(Error.Cache) // data not found
            }
        }

    public suspend fun getActiveRewards(): Outcome<List<Reward>, Error> =
        withContext(singleThreadedContext) {
            // An unloaded list is an error, while a loaded empty list with cached details gives an
            // empty success.
            val ids = activeIds ?: return@withContext Outcome.Error(Error.Cache)
            val details = _rewardsById.value
            // Ids with no stored details are skipped silently, and the list order is kept.
            val rewards = ids.mapNotNull { id -> details[id] }
            // An empty details map is reported as an error even when ids are loaded.
            if (details.isEmpty()) Outcome.Error(Error.Cache) else Outcome.Success(rewards)
        }

    public suspend fun getUsedRewards(): Outcome<List<Reward>, Error> =
        withContext(singleThreadedContext) {
            // Follows the same rules as getActiveRewards, applied to the used list.
            val ids = usedIds ?: return@withContext Outcome.Error(Error.Cache)
            val details = _rewardsById.value
            val rewards = ids.mapNotNull { id -> details[id] }
            if (details.isEmpty()) Outcome.Error(Error.Cache) else Outcome.Success(rewards)
        }

    public suspend fun getExpiredRewards(): Outcome<List<Reward>, Error> =
        withContext(singleThreadedContext) {
            // Follows the same rules as getActiveRewards, applied to the expired list.
            val ids = expiredIds ?: return@withContext Outcome.Error(Error.Cache)
            val details = _rewardsById.value
            val rewards = ids.mapNotNull { id -> details[id] }
            if (details.isEmpty()) Outcome.Error(Error.Cache) else Outcome.Success(rewards)
        }

    override suspend fun clear() {
        withContext(singleThreadedContext) {
            _walletInfo.value = null
            _rewardsById.value = emptyMap()

            // The lists are set to null rather than emptied, so the getters report Error.Cache
            // until the lists are loaded again.
            walletIds = null

            availableIds = null
            activeIds = null
            usedIds = null
            expiredIds = null
        }
    }
}
