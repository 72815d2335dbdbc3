/*
 * Builds the repository over DefaultApi with a null requester and StandIn's base URL, so page
 * requests reach StandIn's server with no signed-in user. Every check reads through
 * getBriveTecPageDetails, which returns an Outcome rather than throwing.
 */
package com.caltano.platform.ui.brandlandingpage

import com.caltano.platform.data.brandlandingpage.impl.DefaultBriveTecPageRemoteDataSource
import com.caltano.platform.data.brandlandingpage.impl.DefaultBriveTecPageRepository
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.feature.core.brandlandingpage.model.BriveTecPageContent
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.brandlandingpage.api.DefaultApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A brand page from the backend stand-in: its title item and its sections in order; an unknown page fails. */
@RunWith(RobolectricTestRunner::class)
class BriveTecPageDataTest {
    private val standIn = StandIn()
    private val repository = DefaultBriveTecPageRepository(
        DefaultBriveTecPageRemoteDataSource(DefaultApi(null, standIn.http, errorHandler = standIn.errors, baseUrlOverride = standIn.baseUrl)),
    )

    @After
    fun stop() = standIn.stop()

    @Test
    fun aPageKeepsItsSectionsInOrder_anUnknownOrUnplacedPageFails() = runBlocking {
        // The cast fails the test unless the coffee page loads with this second argument.
        val page = (repository.getBriveTecPageDetails("coffee", "YOUR_TENANT_NAME") as Outcome.Success).value

        assertEquals("Morning Ritual coffee", page.title)
        // The grid keeps product ids in the order served, p-1003 before p-1001, not sorted.
        assertEquals(BriveTecPageContent.ProductGrid(listOf("p-1003", "p-1001")), page.content[0])
        val coupons = page.content[1] as BriveTecPageContent.CouponList
        // Comparing pairs checks the coupon ids and the section title in one assertion.
        assertEquals(listOf("c-501") to "Coffee coupons", coupons.couponIds to coupons.title)
        // Exactly two sections, so nothing is added beyond the grid and the coupon list.
        assertEquals(2, page.content.size)

        // An unknown page id gives Outcome.Error, not an exception.
        assertTrue(repository.getBriveTecPageDetails("tea", "YOUR_TENANT_NAME") is Outcome.Error)
        // A known page requested with the second argument "cart" also gives Outcome.Error.
        assertTrue(repository.getBriveTecPageDetails("coffee", "cart") is Outcome.Error)
    }
}
