package com.caltano.platform.domain.flyers

import com.caltano.platform.data.flyers.impl.DefaultFlyersApi
import com.caltano.platform.data.flyers.impl.DefaultFlyersLocalDataSource
import com.caltano.platform.data.flyers.impl.DefaultFlyersRemoteDataSource
import com.caltano.platform.domain.flyers.impl.DefaultFlyersRepository
import com.caltano.platform.domain.flyers.model.FlyerItemType
import com.caltano.platform.domain.flyers.model.FlyerType
import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.swiftlyservice.contentmanagement.api.SwiftlyFlyerApi
import com.caltano.salfs.backend.Backend
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Flyers and their pages through the repository, remote data source and API client, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlyersRepositoryTest {
    private val baseUrl = Backend.start(port = 0)
    private val requester = object : AuthorizedRequester {
        override val allowBaseUrlOverride = false
        override suspend fun <T> wrapOperation(
            name: String?, customBaseUrl: String?, block: suspend (String?, String, String?, Boolean) -> T,
        ): Outcome<T, Error> = Outcome.Success(block(null, baseUrl, null, false))

        override suspend fun <T> wrapAuthorizedOnlyOperationWithTokenRefreshIfNeeded(
            name: String?, customBaseUrl: String?, cacheTag: String, block: suspend (String?, String, String?, Boolean) -> T,
        ): Outcome<T, Error> = wrapOperation(name, customBaseUrl, block)
    }
    private val api = SwiftlyFlyerApi(
        requester, KtorHttpClient(OkHttp.create(), LogLevel.NONE, {}, 5_000, "app", "agent", {}) {},
        errorHandler = object : ErrorHandler {
            override suspend fun handleError(error: Error): Outcome.Error<Error> = Outcome.Error(error)
        },
    )
    private val local = DefaultFlyersLocalDataSource(mutableSetOf())
    private val repository = DefaultFlyersRepository(DefaultFlyersRemoteDataSource(DefaultFlyersApi(api)), local)

    @After
    fun stop() = Backend.stop()

    @Test
    fun storeFlyersAreCachedByStoreAndPagesComeInOrderWithTheirItems() = runBlocking {
        val flyers = (repository.flyersCache.fetch(Pair("store-2", null), true) as Outcome.Success).value
        assertEquals(listOf("fl-1"), flyers.map { it.flyerId })
        assertEquals(FlyerType.INTERACTIVE, flyers[0].flyerType)
        assertEquals(flyers, local.flyersByStoreId["store-2"])

        val pages = (repository.flyerPagesStore.fetch("fl-1", true) as Outcome.Success).value
        assertEquals(listOf(1, 2), pages.map { it.pageNumber })
        assertEquals(FlyerItemType.PRODUCT, pages[0].interactiveData!!.items!![0].type)
    }
}
