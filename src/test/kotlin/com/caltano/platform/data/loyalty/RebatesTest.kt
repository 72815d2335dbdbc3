/*
 * Adds two StandIn builders, rebatesRemote and rebatesInteractor, and tests the rebates stack at
 * two levels: DefaultRebatesInteractor with its shopper taken from a proxy, and
 * DefaultRebatesRepository over the remote data source and InMemoryRebatesLocalDataSource. Each
 * test instance holds one repository over one local source. interactor() wraps that same
 * repository, so a clip made at either level shows in every interactor and in the local fields the
 * assertions read.
 */
package com.caltano.platform.data.loyalty

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesApi
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.domain.loyalty.models.rebates.Claim
import com.caltano.platform.domain.loyalty.models.rebates.ClipSource
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultAllRebatesByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesInteractor
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesRepository
import com.caltano.platform.domain.loyalty.rebates.HomeStoreStateNameInteractor
import com.caltano.platform.domain.store.user.UserHomeStoreInteractor
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.util.SystemTimeProvider
import java.lang.reflect.Proxy
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.BonusOffersActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.BonusOffersRedeemedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.ClaimRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesClippedRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rebates data source over the stand-in, as the app's loyalty module builds it. */
fun StandIn.rebatesRemote() = DefaultRebatesRemoteDataSource(
    config,
    DefaultRebatesApi(
        RebatesActiveRoutesApi(requester, http, errorHandler = errors),
        RebatesClippedRoutesApi(requester, http, errorHandler = errors),
        BonusOffersActiveRoutesApi(requester, http, errorHandler = errors),
        BonusOffersRedeemedRoutesApi(requester, http, errorHandler = errors),
        TaxonomyApi(requester, http, handler = errors),
        ClaimRoutesApi(requester, http, errorHandler = errors),
    ),
)

/** The rebates interactor over the stand-in for [shopper], with no home store. */
fun StandIn.rebatesInteractor(
    shopper: ShopperAccountInteractor,
    rebates: DefaultRebatesRepository = DefaultRebatesRepository(rebatesRemote(), InMemoryRebatesLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher())),
): DefaultRebatesInteractor {
    // Only getUserHomeStoreState gets an answer, a MutableStateFlow whose value is null; every
    // other call returns null.
    val homeStore = Proxy.newProxyInstance(StandIn::class.java.classLoader, arrayOf(UserHomeStoreInteractor::class.java)) { _, method, _ ->
        if (method.name == "getUserHomeStoreState") MutableStateFlow(null) else null
    } as UserHomeStoreInteractor
    // The same homeStore proxy is passed both to HomeStoreStateNameInteractor and straight to the
    // interactor; SystemTimeProvider supplies real time.
    return DefaultRebatesInteractor(
        Dispatchers.IO, rebates, shopper, HomeStoreStateNameInteractor(homeStore), homeStore, config,
        SystemTimeProvider, DefaultAllRebatesByCategoryMultiplexer(),
    )
}

/** J24: rebates listed by state, clipped and claimed through the rebates repository and data source against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RebatesTest {
    private val standIn = StandIn()
    private val remote = standIn.rebatesRemote()
    /**
     * Runs the in-memory source's work on a single dedicated thread.
     */
    private val local = InMemoryRebatesLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    /**
     * Every interactor() call in a test shares this repository, so clipped state is the same at
     * both levels.
     */
    private val rebates = DefaultRebatesRepository(remote, local)

    private fun ids(outcome: Outcome<List<Rebate>, Error>) = when (outcome) {
        is Outcome.Success -> outcome.value.map { it.id }
        is Outcome.Error -> throw AssertionError(outcome.error.toString())
    }

    @After
    fun stop() = standIn.stop()

    // The interactor with [shopperId] signed in (null: anonymous) and no account to authenticate a clip with.
    private fun interactor(shopperId: String?): DefaultRebatesInteractor {
        // getShopperIdOrNull returns shopperId, getShopperAccountWithAuth returns a Success
        // holding null, and every other call returns null.
        val shopper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            when (method.name) {
                "getShopperIdOrNull" -> shopperId
                "getShopperAccountWithAuth" -> Outcome.Success(null)
                else -> null
            }
        } as ShopperAccountInteractor
        return standIn.rebatesInteractor(shopper, rebates)
    }

    @Test
    fun interactorKeepsEachCallersCategoryAndClipsOnlyForASignedInShopper() = runBlocking {
        val available = listOf(RebateState.Available)
        val shopper = interactor("cust-1")
        // Available to cust-1 are r-701 and r-703; the category filter goes by name, so Pantry
        // narrows the list to r-703.
        assertEquals(listOf("r-701", "r-703"), ids(shopper.getRebates(available)))
        assertEquals(listOf("r-703"), ids(shopper.getRebates(available, categoryId = "Pantry")))

        // Two callers batched into one fetch each get their own category back.
        val share = ShareStrategy.RefCount("rebates", 2)
        // Both calls run on Dispatchers.IO under the key "rebates" with a count of 2, and each
        // still returns only its own category.
        val beverages = async(Dispatchers.IO) { shopper.getRebates(available, categoryId = "Beverages", shareStrategy = share) }
        val pantry = async(Dispatchers.IO) { shopper.getRebates(available, categoryId = "Pantry", shareStrategy = share) }
        assertEquals(listOf("r-701") to listOf("r-703"), ids(beverages.await()) to ids(pantry.await()))

        // Anonymous: every rebate is offered as available.
        assertEquals(listOf("r-701", "r-702", "r-703", "r-704"), ids(interactor(null).getRebates(available)))
        // Even with cust-1 signed in, the clip is refused because getShopperAccountWithAuth gives
        // no account; the count then stays at 1, which is r-702, already clipped.
        assertEquals(Outcome.Error(Error.Unauthorized), shopper.clipRebate("r-703"))
        assertEquals(1, shopper.getClippedRebatesCount(forceRefresh = true))
    }

    @Test
    fun clippingMovesARebateToClippedAndAClaimNeedsAKnownRebate() = runBlocking {
        val available = listOf(RebateState.Available)
        // Before any clip, cust-1 sees r-701 and r-703 as available.
        assertEquals(listOf("r-701", "r-703"), ids(rebates.getRebates(null, "cust-1", available, null, null)))
        assertEquals(Outcome.Success(Unit), rebates.clipRebate("cust-1", "r-701", ClipSource.USER))
        // Clipping writes Clipped for r-701 to the local state flow; r-701 then leaves the
        // available list and joins r-702 under Clipped, so the local count is 2.
        assertEquals(RebateState.Clipped, local.rebateStateFlow.value["r-701"])
        assertEquals(listOf("r-703"), ids(rebates.getRebates(null, "cust-1", available, null, null)))
        assertEquals(listOf("r-701", "r-702"), ids(rebates.getRebates(null, "cust-1", listOf(RebateState.Clipped), null, null)))
        assertEquals(2, local.clippedRebatesCount)
        // Clipping an unknown id fails.
        assertTrue(rebates.clipRebate("cust-1", "r-999", ClipSource.USER) is Outcome.Error)

        // A category the taxonomy does not know stays as the rebate's own name.
        val rebate = (rebates.getRebateById("cust-1", "r-701") as Outcome.Success).value
        assertEquals(RebateState.Clipped to "Beverages", rebate.state to rebate.category?.name)

        // Filing goes straight to the remote data source, past the repository and local state; the
        // known r-702 gets claim-1, while r-999 with the same other arguments gets an error.
        assertEquals(Outcome.Success(Claim("claim-1")), remote.fileClaim("cust-1", "a@b.co", "No cash back", "r-702", null, null, "RECEIPT_SCAN", "tx-1"))
        assertTrue(remote.fileClaim("cust-1", "a@b.co", "No cash back", "r-999", null, null, "RECEIPT_SCAN", "tx-1") is Outcome.Error)
    }
}
