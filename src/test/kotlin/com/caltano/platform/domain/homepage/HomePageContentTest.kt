/*
 * Reads the home page content list through DefaultHomePageInteractor, DefaultHomePageRepository,
 * DefaultHomePageDataSource and HomepageRoutesApi against the backend StandIn provides, and
 * compares the whole mapped list in one assertion. interactor() builds a fresh chain on each call
 * from StandIn's requester, HTTP client and error handler; stop() shuts StandIn down after each
 * test.
 */
package com.caltano.platform.domain.homepage

import com.caltano.platform.data.homepage.impl.DefaultHomePageDataSource
import com.caltano.platform.data.homepage.impl.DefaultHomePageRepository
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.feature.core.homepage.model.HomePageContent
import com.caltano.platform.feature.core.homepage.model.HomePageContentType
import com.caltano.platform.feature.core.homepage.model.HomePageDisplayIntent
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.homepage.api.HomepageRoutesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: the home page's content list, read through the interactor from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomePageContentTest {
    private val standIn = StandIn()

    private fun interactor(): DefaultHomePageInteractor {
        val api = HomepageRoutesApi(standIn.requester, standIn.http, errorHandler = standIn.errors)
        // The interactor is given Dispatchers.IO, while the test itself blocks on it through
        // runBlocking.
        return DefaultHomePageInteractor(Dispatchers.IO, DefaultHomePageRepository(DefaultHomePageDataSource(api)))
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun everyContentTypeIsMappedInOrdinalOrderWithItsDisplayIntent() = runBlocking {
        // An error outcome fails the test with a ClassCastException from the cast.
        val content = (interactor().getHomePageContent() as Outcome.Success).value
        // One equality covers the order of the entries, each entry's type and its display intent;
        // the ad entry takes no display intent, and both previews share ContentPreview, told apart
        // by HomePageContentType.
        assertEquals(
            listOf(
                HomePageContent.Ad("HeroTop", 0, "DealsHome", null),
                HomePageContent.TopCategories(HomePageDisplayIntent.ShowAlways, listOf("cat-produce", "cat-dairy", "cat-bakery", "cat-pantry")),
                HomePageContent.OnSaleForYou(HomePageDisplayIntent.HideEmpty, "On sale for you"),
                HomePageContent.ContentPreview(HomePageDisplayIntent.HideEmpty, HomePageContentType.ProductPreview, "Breakfast favourites", "cat-breakfast", null),
                HomePageContent.ContentPreview(HomePageDisplayIntent.HideEmpty, HomePageContentType.CouponPreview, "Coupons for you", "cc-breakfast", null),
                HomePageContent.InteractiveContent(HomePageDisplayIntent.HideEmpty, listOf("lp-coffee"), "Brand spotlight"),
            ),
            content,
        )
    }
}
