package com.caltano.platform.data.loyalty

import com.caltano.platform.data.loyalty.rebates.DefaultRebatesApi
import com.caltano.platform.data.loyalty.rebates.DefaultRebatesRemoteDataSource
import com.caltano.platform.data.loyalty.rebates.InMemoryRebatesLocalDataSource
import com.caltano.platform.domain.loyalty.models.rebates.Claim
import com.caltano.platform.domain.loyalty.models.rebates.ClipSource
import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.domain.loyalty.rebates.DefaultRebatesRepository
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.BonusOffersActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.BonusOffersRedeemedRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.ClaimRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActiveRoutesApi
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesClippedRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24: rebates listed by state, clipped and claimed through the rebates repository and data source against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RebatesTest {
    private val standIn = StandIn()
    private val remote = with(standIn) {
        DefaultRebatesRemoteDataSource(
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
    }
    private val local = InMemoryRebatesLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    private val rebates = DefaultRebatesRepository(remote, local)

    private fun ids(outcome: Outcome<List<Rebate>, Error>) = when (outcome) {
        is Outcome.Success -> outcome.value.map { it.id }
        is Outcome.Error -> throw AssertionError(outcome.error.toString())
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun clippingMovesARebateToClippedAndAClaimNeedsAKnownRebate() = runBlocking {
        val available = listOf(RebateState.Available)
        assertEquals(listOf("r-701", "r-703"), ids(rebates.getRebates(null, "cust-1", available, null, null)))
        assertEquals(Outcome.Success(Unit), rebates.clipRebate("cust-1", "r-701", ClipSource.USER))
        assertEquals(RebateState.Clipped, local.rebateStateFlow.value["r-701"])
        assertEquals(listOf("r-703"), ids(rebates.getRebates(null, "cust-1", available, null, null)))
        assertEquals(listOf("r-701", "r-702"), ids(rebates.getRebates(null, "cust-1", listOf(RebateState.Clipped), null, null)))
        assertEquals(2, local.cachedVersion)
        assertTrue(rebates.clipRebate("cust-1", "r-999", ClipSource.USER) is Outcome.Error)

        // A category the taxonomy does not know stays as the rebate's own name.
        val rebate = (rebates.getRebateById("cust-1", "r-701") as Outcome.Success).value
        assertEquals(RebateState.Clipped to "Beverages", rebate.state to rebate.category?.name)

        assertEquals(Outcome.Success(Claim("claim-1")), remote.fileClaim("cust-1", "r-702", "r-702", null, null, null, "2026-12-01", "10:00"))
        assertTrue(remote.fileClaim("cust-1", "r-999", "r-999", null, null, null, "2026-12-01", "10:00") is Outcome.Error)
    }
}
