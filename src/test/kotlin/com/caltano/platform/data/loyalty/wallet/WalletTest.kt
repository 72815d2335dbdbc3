/*
 * Checks DefaultWalletRepository against the test backend. Wallet info is fetched through the
 * wallet route API and mapped by the remote data source. The repository writes the balance into
 * the rewards local data source, which the test keeps a handle on. After the backend is stopped, a
 * second fetch must fail and leave that stored balance as it was.
 */
package com.caltano.platform.data.loyalty.wallet

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.data.loyalty.rewards.DefaultRewardIdsMapper
import com.caltano.platform.data.loyalty.rewards.InMemoryRewardsLocalDataSource
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletRepository
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J28: the wallet's points, progress and clipped coupons through the wallet repository and data source against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun walletShowsPointsTowardsTheNextRewardAndAFailedFetchKeepsTheCachedBalance() = runBlocking {
        // Kept in its own variable so the test can read walletInfoState, where the repository
        // stores the fetched balance.
        val rewards = InMemoryRewardsLocalDataSource(swiftlyCoroutineContext)
        val wallet = with(standIn) {
            DefaultWalletRepository(
                DefaultWalletRemoteDataSource(
                    DefaultWalletApi(LoyaltyWalletRoutesApi(requester, http, errorHandler = errors)),
                    DefaultMultiplatformDateTimeFormatter(),
                    config,
                    DefaultRewardIdsMapper,
                ),
                rewards,
                InMemoryRebatesLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher()),
                DefaultCouponsLocalDataSource(),
            )
        }

        val info = (wallet.getWalletInfo("cust-wallet") as Outcome.Success).value
        assertEquals(650, info.points)
        // 650 points plus the 350 still needed makes 1000 for the next level.
        assertEquals(350, info.pointsNeededForNextLevel)
        // 650 of 1000 gives the progress of 0.65.
        assertEquals(0.65f, info.pointsProgress, 0.001f)
        // The count is checked against the list's own size, not a fixed number.
        assertEquals(info.clippedCoupons.size, info.clippedCouponsCount)
        // getWalletInfo has also written the balance into the rewards local source.
        assertEquals(650, rewards.walletInfoState.value!!.pointsBalance)

        // A failed fetch is an error and leaves the cached balance as it was.
        standIn.stop()
        assertTrue(wallet.getWalletInfo("cust-wallet") is Outcome.Error)
        assertEquals(650, rewards.walletInfoState.value!!.pointsBalance)
    }
}
