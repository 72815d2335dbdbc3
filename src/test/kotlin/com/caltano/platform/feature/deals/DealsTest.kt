package com.caltano.platform.feature.deals

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.feature.deals.data.DefaultDealsApi
import com.caltano.platform.feature.deals.data.DefaultDealsInMemoryLocalDataSource
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.feature.deals.domain.impl.DefaultDealsRepository
import com.caltano.platform.feature.deals.models.DealFlag
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.loyalty.api.DealRoutesApi
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J29: home deals read through the deals repository from the backend stand-in, then from memory until refreshed. */
@RunWith(RobolectricTestRunner::class)
class DealsTest {
    private val standIn = StandIn()
    private val deals = DefaultDealsRepository(
        with(standIn) { DefaultDealsRemoteDataSource(DefaultDealsApi(DealRoutesApi(requester, http, errorHandler = errors)), config) },
        DefaultDealsInMemoryLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher()),
    )

    @After
    fun stop() = standIn.stop()

    @Test
    fun dealsAreHeldInMemoryUntilRefreshedAndAnUnknownDealIsAnError() = runBlocking {
        val all = (deals.allDealsFetcher.fetch(Unit, false) as Outcome.Success).value
        assertEquals(listOf("d-1", "d-2"), all.map { it.id })
        assertEquals(DealFlag.Featured, all.first().category?.dealFlag)
        assertEquals(listOf("d-1"), (deals.storeDealsFetcher.fetch("store-2", false) as Outcome.Success).value.map { it.id })
        assertTrue(deals.dataSource.fetch("d-9", false) is Outcome.Error)

        standIn.stop()
        assertEquals(all, (deals.allDealsFetcher.fetch(Unit, false) as Outcome.Success).value)
        assertEquals("d-2", (deals.dataSource.fetch("d-2", false) as Outcome.Success).value.id)
        assertTrue(deals.allDealsFetcher.fetch(Unit, true) is Outcome.Error)
    }
}
