/*
 * Checks DefaultFlyersRepository's two stores against the backend StandIn provides: flyersCache,
 * keyed by a pair of store id and a null second part, and flyerPagesStore, keyed by flyer id. Both
 * read through DefaultFlyersRemoteDataSource, DefaultFlyersApi and the flyer API client. The
 * flyers cache also writes what it fetches into the local data source, which the test reads
 * directly.
 */
package com.caltano.platform.domain.flyers

import com.caltano.platform.data.flyers.impl.DefaultFlyersApi
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.data.flyers.impl.DefaultFlyersRemoteDataSource
import com.caltano.platform.domain.flyers.impl.DefaultFlyersRepository
import com.caltano.platform.domain.flyers.model.FlyerItemType
import com.caltano.platform.domain.flyers.model.FlyerType
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.contentmanagement.api.SwiftlyFlyerApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Flyers and their pages through the repository, remote data source and API client, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlyersRepositoryTest {
    private val standIn = StandIn()
    private val api = SwiftlyFlyerApi(standIn.requester, standIn.http, errorHandler = standIn.errors)
    /**
     * The local data source starts from an empty mutable set, so any entry in flyersByStoreId
     * after the fetch came from it.
     */
    private val local = DefaultFlyersLocalDataSource(mutableSetOf())
    private val repository = DefaultFlyersRepository(DefaultFlyersRemoteDataSource(DefaultFlyersApi(api)), local)

    @After
    fun stop() = standIn.stop()

    @Test
    fun storeFlyersAreCachedByStoreAndPagesComeInOrderWithTheirItems() = runBlocking {
        // A non-success outcome fails the test with a ClassCastException from the cast.
        val flyers = (repository.flyersCache.fetch(Pair("store-2", null), true) as Outcome.Success).value
        assertEquals(listOf("fl-1"), flyers.map { it.flyerId })
        assertEquals(FlyerType.INTERACTIVE, flyers[0].flyerType)
        // The fetched list is also kept in the local data source under its store id.
        assertEquals(flyers, local.flyersByStoreId["store-2"])

        val pages = (repository.flyerPagesStore.fetch("fl-1", true) as Outcome.Success).value
        // Pages come back ordered by page number, 1 then 2, each with its interactive items.
        assertEquals(listOf(1, 2), pages.map { it.pageNumber })
        assertEquals(FlyerItemType.PRODUCT, pages[0].interactiveData!!.items!![0].type)
    }
}
