package com.caltano.platform.domain.homepage

import com.caltano.platform.data.homepage.impl.DefaultHomePageDataSource
import com.caltano.platform.data.homepage.impl.DefaultHomePageRepository
import com.caltano.platform.feature.core.homepage.model.HomePageContent
import com.caltano.platform.feature.core.homepage.model.HomePageContentType
import com.caltano.platform.feature.core.homepage.model.HomePageDisplayIntent
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.swiftlyservice.homepage.api.HomepageRoutesApi
import com.caltano.salfs.backend.Backend
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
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
    private val baseUrl = Backend.start(port = 0)
    private val http = KtorHttpClient(OkHttp.create(), LogLevel.NONE, {}, 5_000, "app", "agent", {}) {}
    private val errors = object : ErrorHandler {
        override suspend fun handleError(error: Error): Outcome.Error<Error> = Outcome.Error(error)
    }

    private fun interactor(): DefaultHomePageInteractor {
        val requester = object : AuthorizedRequester {
            override val allowBaseUrlOverride = false
            override suspend fun <T> wrapOperation(
                name: String?, customBaseUrl: String?, block: suspend (String?, String, String?, Boolean) -> T,
            ): Outcome<T, Error> = Outcome.Success(block(null, baseUrl, null, false))

            override suspend fun <T> wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(
                name: String?, customBaseUrl: String?, cacheTag: String, block: suspend (String?, String, String?, Boolean) -> T,
            ): Outcome<T, Error> = wrapOperation(name, customBaseUrl, block)
        }
        val api = HomepageRoutesApi(requester, http, errorHandler = errors)
        return DefaultHomePageInteractor(Dispatchers.IO, DefaultHomePageRepository(DefaultHomePageDataSource(api)))
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun everyContentTypeIsMappedInOrdinalOrderWithItsDisplayIntent() = runBlocking {
        val content = (interactor().getHomePageContent() as Outcome.Success).value
        assertEquals(
            listOf(
                HomePageContent.TopCategories(HomePageDisplayIntent.ShowAlways, listOf("cat-produce", "cat-dairy", "cat-bakery", "cat-pantry")),
                HomePageContent.OnSaleForYou(HomePageDisplayIntent.HideEmpty, "On sale for you"),
                HomePageContent.Ad("home-banner", 3, "Home", null),
                HomePageContent.ContentPreview(HomePageDisplayIntent.HideEmpty, HomePageContentType.ProductPreview, "Breakfast favourites", "cat-breakfast", null),
                HomePageContent.ContentPreview(HomePageDisplayIntent.HideEmpty, HomePageContentType.CouponPreview, "Coupons for you", "cc-breakfast", null),
                HomePageContent.InteractiveContent(HomePageDisplayIntent.HideEmpty, listOf("lp-coffee"), "Brand spotlight"),
            ),
            content,
        )
    }
}
