/*
 * Builds the rewards interactor as the app's loyalty modules do, and checks listing and activating
 * rewards against the test backend. rewardsInteractor wires six route APIs from one StandIn into a
 * single rewards API. It then adds a remote data source, an in-memory local data source, a
 * repository, and an interactor that asks a ShopperAccountInteractor for the signed-in shopper.
 * The test supplies that interactor as a reflection proxy. Each activation changes the points and
 * reward states that later reads check, so the assertions depend on their order.
 */
package com.caltano.platform.data.loyalty.rewards

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.loyalty.models.rewards.RewardState
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsRepository
import com.caltano.platform.framework.data.swiftlyCoroutineContext
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsConsumedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsExpiredRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsIssuedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRedeemRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RewardsRoutesApi
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rewards interactor over the stand-in, as the app's loyalty modules build it. */
fun rewardsInteractor(standIn: StandIn, shopper: ShopperAccountInteractor): DefaultRewardsInteractor {
    // with(standIn) resolves requester, http, errors and config to the StandIn's members. All six
    // route APIs share them and so reach the same backend.
    val remote = with(standIn) {
        DefaultRewardsRemoteDataSource(
            DefaultMultiplatformDateTimeFormatter(),
            DefaultRewardsApi(
                RewardsRoutesApi(requester, http, errorHandler = errors),
                LoyaltyWalletRoutesApi(requester, http, errorHandler = errors),
                RewardsIssuedRoutesApi(requester, http, errorHandler = errors),
                RewardsConsumedRoutesApi(requester, http, errorHandler = errors),
                RewardsExpiredRoutesApi(requester, http, errorHandler = errors),
                RewardsRedeemRoutesApi(requester, http, errorHandler = errors),
            ),
            config,
            DefaultRewardIdsMapper,
        )
    }
    // The local data source is created here, so each interactor built by this function starts with
    // its own empty store.
    return DefaultRewardsInteractor(DefaultRewardsRepository(InMemoryRewardsLocalDataSource(swiftlyCoroutineContext), remote), shopper)
}

/** J26: rewards listed against the points balance and activated through the rewards interactor, repository and data sources against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun activatingSpendsPointsAndAnUnaffordableRewardIsRefused() = runBlocking {
        // Only the id cust-1 is set; every attribute and link is null.
        val account = ShopperAccount(
            "cust-1",
            ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
            ShopperLinks(null, null, null, null, null, null, null, null, null),
        )
        val signedIn = AuthenticationStatus.Authenticated(ShopperAccountAuthenticationData("cust-1", "token", Long.MAX_VALUE))
        // The proxy implements the interface at run time. getShopperAccountWithAuth returns the
        // account with the signed-in status. Any other method throws IllegalStateException
        // carrying the method's name, so an unexpected call fails the test loudly.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            if (method.name == "getShopperAccountWithAuth") Outcome.Success(ShopperAccountWithAuthInfo(account, signedIn)) else error(method.name)
        } as ShopperAccountInteractor
        val rewards = rewardsInteractor(standIn, shopper)

        // The cast fails the test if listing returns an error.
        val available = (rewards.getAllAvailableRewards(false) as Outcome.Success).value
        assertEquals(650, available.points)
        val byTitle = available.rewards.associateBy { it.displayName }
        // With 650 points, the $10 reward is 350 short, so it costs 1000.
        assertEquals(RewardState.INSUFFICIENT_POINTS, byTitle.getValue("$10 off your order").state)
        assertEquals(350, byTitle.getValue("$10 off your order").pointsMissing)

        val bakery = byTitle.getValue("Free bakery item").internalId
        // Activating the bakery item leaves 350 of the 650 points, so it costs 300.
        assertEquals(350, (rewards.activateReward(bakery) as Outcome.Success).value.endingBalance)
        // first() takes the current emission of the flow for the bakery id, whose only reward is
        // now ACTIVE.
        assertEquals(listOf(RewardState.ACTIVE), rewards.rewardsByIdsFlow(listOf(bakery)).first()!!.map { it.state })
        // Once activated, a reward can't be activated again, and 350 points don't buy a 500-point reward.
        assertTrue(rewards.activateReward(bakery) is Outcome.Error)
        assertTrue(rewards.activateReward(byTitle.getValue("$5 off your order").internalId) is Outcome.Error)

        val active = (rewards.getActiveRewards(true) as Outcome.Success).value
        // Free coffee is in the active list alongside the newly activated bakery item, without
        // this test activating it.
        assertEquals(setOf("Free coffee", "Free bakery item"), active.map { it.displayName }.toSet())
        // With the backend stopped, getUsedRewards ends in Outcome.Error. The @After stop runs
        // afterwards as well.
        standIn.stop()
        assertTrue(rewards.getUsedRewards(true) is Outcome.Error)
    }
}
