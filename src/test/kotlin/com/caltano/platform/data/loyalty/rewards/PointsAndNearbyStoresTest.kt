/*
 * Checks the reward points data source and the nearby-stores repository against the test backend.
 * Both are built on one RewardsRoutesApi made from the StandIn's requester, client and error
 * handler. The points source also uses the wallet routes, and the nearby-stores source also uses
 * the challenge routes. The second test fetches stores for a challenge and for a reward from a
 * given latitude and longitude, and checks which stores come back and in what order.
 */
package com.caltano.platform.data.loyalty.rewards

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.nearbystores.DefaultNearbyStoresApi
import com.caltano.platform.data.loyalty.nearbystores.DefaultNearbyStoresRemoteDataSource
import com.caltano.platform.data.loyalty.nearbystores.InMemoryChallengesChallengeNearbyStoresLocalDataSource
import com.caltano.platform.data.loyalty.nearbystores.InMemoryRewardNearbyStoresLocalDataSource
import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsApi
import com.caltano.platform.data.loyalty.rewards.points.DefaultRewardPointsRemoteDataSource
import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails
import com.caltano.platform.domain.loyalty.nearbystores.DefaultNearbyStoresRepository
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.ChallengesRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26/J27: the points balance, history and entry details, and the stores taking part near a point, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PointsAndNearbyStoresTest {
    private val standIn = StandIn()
    /**
     * Shared by the points API and the nearby-stores API, so both reach the same backend through
     * the same requester.
     */
    private val rewardsRoutes = RewardsRoutesApi(standIn.requester, standIn.http, errorHandler = standIn.errors)

    private fun <T> value(outcome: Outcome<T, Error>): T = when (outcome) {
        is Outcome.Success -> outcome.value
        is Outcome.Error -> throw AssertionError(outcome.error.toString())
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun balanceHistoryAndEntryDetailsAreMappedAndAnUnknownEntryIsAnError() = runBlocking {
        val points = DefaultRewardPointsRemoteDataSource(
            standIn.config,
            DefaultRewardPointsApi(rewardsRoutes, LoyaltyWalletRoutesApi(standIn.requester, standIn.http, errorHandler = standIn.errors)),
        )
        val balance = value(points.getRewardPointsBalance("cust-1"))
        // The balance comes back as 650 points.
        assertEquals(650, balance.pointsBalance)
        // 650 points show as $6.50, so the mapping counts each point as one cent here.
        assertEquals("$6.50", balance.pointsAsCashbackBalanceText)

        val history = value(points.getRewardPointsHistory("cust-1"))
        // History lists ph-3, ph-2, ph-1, the reverse of their numbering. The single entry
        // expiring soon is 120 points.
        assertEquals(listOf("ph-3", "ph-2", "ph-1"), history.historyList.map { it.id })
        assertEquals(120, history.expiringSoonList.single().amount)
        val purchase = value(points.getRewardPointsTransactionDetails("ph-3", "cust-1"))
        // ph-3 maps to the in-store purchase variant, which carries the store name.
        assertEquals("Springfield West", (purchase as RewardTransactionDetails.InStorePurchase).storeName)
        // An unknown entry id is an Outcome.Error, not an empty detail.
        assertTrue(points.getRewardPointsTransactionDetails("ph-9", "cust-1") is Outcome.Error)
    }

    @Test
    fun onlyTakingPartStoresComeNearestFirstAndAnUnknownChallengeIsAnError() = runBlocking {
        val repository = DefaultNearbyStoresRepository(
            DefaultNearbyStoresRemoteDataSource(
                DefaultNearbyStoresApi(ChallengesRoutesApi(standIn.requester, standIn.http, errorHandler = standIn.errors), rewardsRoutes),
                standIn.config,
            ),
            InMemoryChallengesChallengeNearbyStoresLocalDataSource(swiftlyCoroutineContext),
            InMemoryRewardNearbyStoresLocalDataSource(swiftlyCoroutineContext),
        )
        // From a point near store-2, the stores taking part come nearest first, so store-2 comes
        // before store-1.
        val nearStore2 = DefaultNearbyStoresRepository.NearbyStoresForChallengeParams("ch-1", "cust-1", 38.67f, -90.42f)
        assertEquals(listOf("store-2", "store-1"), value(repository.challengeFetcher.fetch(nearStore2, true)).map { it.storeId })
        // copy keeps the customer and location and changes only the challenge. The different
        // stores therefore come from the challenge alone: ch-2 takes part only at store-1.
        val onlyStore1 = nearStore2.copy(challengeId = "ch-2")
        assertEquals(listOf("store-1"), value(repository.challengeFetcher.fetch(onlyStore1, true)).map { it.storeId })
        // Rewards use their own params type and the repository's fetcher instead of
        // challengeFetcher. From this point, store-3 comes first.
        val reward = DefaultNearbyStoresRepository.NearbyStoresForRewardParams("rw-1", "cust-1", 38.89f, -90.18f)
        assertEquals("store-3", value(repository.fetcher.fetch(reward, true)).first().storeId)
        // ch-9 is unknown, so the fetch ends in Outcome.Error instead of an empty list.
        assertTrue(repository.challengeFetcher.fetch(nearStore2.copy(challengeId = "ch-9"), true) is Outcome.Error)
    }
}
