package com.caltano.platform.data.federatedcontent

import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentApi
import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentRemoteDataSource
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentInteractor
import com.caltano.platform.domain.federatedcontent.impl.DefaultFederatedContentRepository
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.swiftlyservice.federatedcontent.api.ComponentsApi
import com.caltano.platform.swiftlyservice.federatedcontent.api.RetailerManagedLandingPagesApi
import com.caltano.platform.ui.componentCore.ImageHorizontalAlignment
import com.caltano.salfs.backend.Backend
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J37: the featured-card list the banner list shows, read through the interactor from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FederatedContentTest {
    private val baseUrl = Backend.start(port = 0)
    private val http = KtorHttpClient(OkHttp.create(), LogLevel.NONE, {}, 5_000, "app", "agent", {}) {}
    private val errors = object : ErrorHandler {
        override suspend fun handleError(error: Error): Outcome.Error<Error> = Outcome.Error(error)
    }

    private fun interactor(failWith: Error? = null): DefaultFederatedContentInteractor {
        val requester = object : AuthorizedRequester {
            override val allowBaseUrlOverride = false
            override suspend fun <T> wrapOperation(
                name: String?, customBaseUrl: String?, block: suspend (String?, String, String?, Boolean) -> T,
            ): Outcome<T, Error> = failWith?.let { Outcome.Error(it) } ?: Outcome.Success(block(null, baseUrl, null, false))

            override suspend fun <T> wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(
                name: String?, customBaseUrl: String?, cacheTag: String, block: suspend (String?, String, String?, Boolean) -> T,
            ): Outcome<T, Error> = wrapOperation(name, customBaseUrl, block)
        }
        val api = DefaultFederatedContentApi(
            ComponentsApi(requester, http, errorHandler = errors),
            RetailerManagedLandingPagesApi(requester, http, errorHandler = errors),
        )
        return DefaultFederatedContentInteractor(DefaultFederatedContentRepository(DefaultFederatedContentRemoteDataSource(api)))
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun cardsKeepTheirOrderAndAlignmentAndAFailedRequestStaysAnError() = runBlocking {
        val byId = (interactor().repository.dataSource.getSwiftlyFeaturedCardList("orders") as Outcome.Success).value
        assertEquals("Your orders", byId.title)
        assertEquals(listOf("card-1", "card-2"), byId.cards.map { it.id })
        assertEquals(listOf(ImageHorizontalAlignment.Left, ImageHorizontalAlignment.Right), byId.cards.map { it.imageAlignment })
        assertEquals(listOf(true, false), byId.cards.map { it.authIsRequired })
        assertEquals(byId, (interactor().service.api.getSwiftlyFeaturedCardList(ScreenName.LoyaltyHome) as Outcome.Success).value)

        val failure = Error.Unknown(IllegalStateException("offline"))
        assertEquals(Outcome.Error(failure), interactor(failure).repository.dataSource.getSwiftlyFeaturedCardList("orders"))
    }
}
