/*
 * Builds DefaultAdsInteractor by hand over a real shopper segments interactor and an ads
 * repository that reach the service run by StandIn, plus an in-test object answering
 * single-placement ad requests. The session and analytics interactors are created without running
 * their constructors, and the session's statusFlow is set by reflection. The one test makes four
 * getAd calls in order on one interactor. Between calls it switches the service's failure and the
 * in-test source's failure, then counts how many ads that source produced.
 */
package com.caltano.platform.domain.ads

import com.caltano.platform.data.ads.DefaultAdsRemoteDataSource
import com.caltano.platform.data.ads.DefaultAdsRepository
import com.caltano.platform.data.ads.InMemoryAdsLocalDataSource
import com.caltano.platform.data.auth.segments.DefaultShopperSegmentsRemoteDataSource
import com.caltano.platform.data.auth.segments.DefaultShopperSegmentsRepository
import com.caltano.platform.data.auth.segments.InMemoryShopperSegmentsLocalDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.domain.ads.models.SwiftlyBannerAdData
import com.caltano.platform.domain.analytics.AnalyticsInteractorImpl
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultShopperSegmentsInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.ads.api.DefaultApi as AdsApi
import com.caltano.platform.swiftlyservice.adsegments.api.DefaultApi as SegmentsApi
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.Executors

/** An ad carries the shopper's segments from the service; a failed segment look-up keeps the ad, a failed ad fetch shows none. */
@RunWith(RobolectricTestRunner::class)
class AdsInteractorTest {
    private val standIn = StandIn(shopperId = "shopper-1001")
    /**
     * Reads the private static theUnsafe field by reflection, passing null to get because the
     * field is static; its allocateInstance creates objects without calling any constructor, so
     * their fields start at default values.
     */
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    /**
     * Shared with the ad source below: while true, getAd answers with an error outcome.
     */
    private var adFails = false
    /**
     * Counts only successful getAd answers from the in-test source.
     */
    private var adCalls = 0

    // The Privivan placement source (its SDK-backed data source is not in the build): one banner per placement.
    private val privivan = object : AdsRemoteDataSource {
        // The also call binds to the else branch alone, so a failed answer leaves adCalls
        // untouched; each success is a banner named after the placement with no segments.
        override suspend fun getAd(placementName: String, screenName: ScreenName, categoryId: String?, searchTerm: String?) =
            if (adFails) Outcome.Error(Error.Unknown(IllegalStateException())) else Outcome.Success(banner(placementName, emptyList())).also { adCalls++ }
        // Calling either of these throws and fails the test; only getAd is expected here.
        override suspend fun getAds(placementName: String, screenName: ScreenName, categoryIds: ArrayList<String>) = error("unused")
        override suspend fun getMidPageAds(placementName: String, screenName: ScreenName, categoryIds: ArrayList<String>) = error("unused")
    }

    private fun banner(placement: String, segments: List<String>) =
        SwiftlyAdPlacement.SwiftlyBannerAd(SwiftlyBannerAdData(placement, "ext-$placement", emptyList(), null, null, 30, segments))

    private fun interactor(): DefaultAdsInteractor {
        // With no constructor run the session's fields are null, so statusFlow is set by
        // reflection to an Unauthenticated flow with reason NOT_INITIALIZED; nothing else in the
        // session is set up.
        val session = unsafe.allocateInstance(DefaultSessionInteractor::class.java) as DefaultSessionInteractor
        DefaultSessionInteractor::class.java.getDeclaredField("statusFlow").apply { isAccessible = true }
            .set(session, MutableStateFlow(AuthenticationStatus.Unauthenticated<ShopperAccountAuthenticationData>(UnauthenticatedReason.NOT_INITIALIZED)))
        // Segments come from the service through the segments API client, with an in-memory local
        // source on its own single-thread dispatcher.
        val segments = DefaultShopperSegmentsInteractor(
            Dispatchers.IO,
            DefaultShopperSegmentsRepository(
                DefaultShopperSegmentsRemoteDataSource(SegmentsApi(standIn.requester, standIn.http, errorHandler = standIn.errors)),
                InMemoryShopperSegmentsLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher()),
            ),
            session,
        )
        // The ads repository gets both the in-test source and a remote source over the service's
        // ads client, each built from the StandIn config.
        val repository = DefaultAdsRepository(
            standIn.config, privivan,
            DefaultAdsRemoteDataSource(standIn.config, AdsApi(standIn.requester, standIn.http, errorHandler = standIn.errors)),
            InMemoryAdsLocalDataSource(Executors.newSingleThreadExecutor().asCoroutineDispatcher()),
        )
        // Every call on this interactor throws, so any getAd path that touches the shopper account
        // fails the test.
        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as ShopperAccountInteractor
        // Analytics interactor created without its constructor; each interactor() call gets a
        // fresh batch multiplexer.
        return DefaultAdsInteractor(
            repository, segments, noAccount, unsafe.allocateInstance(AnalyticsInteractorImpl::class.java) as AnalyticsInteractorImpl,
            Dispatchers.IO, SystemTimeProvider, AdsBatchRequestMultiplexer(),
        )
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun adsCarryTheShoppersSegmentsAndFailuresFallBack() = runBlocking {
        val ads = interactor()
        // With failWith set the segment request fails, yet the first ad still arrives, with no
        // segments.
        standIn.failWith = Error.Unknown(IllegalStateException("segments down"))
        assertEquals(Outcome.Success(banner("home_top", emptyList())), ads.getAd("home_top", ScreenName.DealsHome, null, null, false))

        // Once failWith is cleared, the ad carries the segment ids the service returns for the
        // shopper.
        standIn.failWith = null
        assertEquals(
            Outcome.Success(banner("home_mid", listOf("seg-coffee-lovers", "seg-families"))),
            ads.getAd("home_mid", ScreenName.DealsHome, null, null, false),
        )

        // An error from the in-test source turns into a successful empty placement rather than an
        // error outcome.
        adFails = true
        assertEquals(Outcome.Success(SwiftlyAdPlacement.SwiftlyAdEmpty), ads.getAd("deals_top", ScreenName.DealsHome, null, null, true))

        // A batched placement that names no collection fetches nothing.
        assertEquals(Outcome.Success(SwiftlyAdPlacement.SwiftlyAdEmpty), ads.getAd("home_top", ScreenName.DealsHome, "c1", ShareStrategy.RefCount("k", 1)))
        // Worked count: home_top and home_mid succeeded, deals_top failed and is not counted, and
        // the batched call fetched nothing, so 2.
        assertEquals(2, adCalls)
    }
}
