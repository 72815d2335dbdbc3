/*
 * Checks that one loadBackfills call for two banner requests reports a single MultipleBannerAd and
 * a single completion, and that the loaded banners can then be read back by index through show in
 * the order they were requested. Before each test, Koin gets Dispatchers.Unconfined under
 * ioDispatcherQualifier, and after each test Koin is stopped, so every test starts with a fresh
 * context.
 */
package com.caltano.platform.privivan

import app.ads3.BannerAdLoadFailureHandler
import com.caltano.platform.di.ioDispatcherQualifier
import com.caltano.platform.privivan.model.BannerAd
import com.caltano.platform.privivan.model.MultipleBannerAd
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultipleBannerAdTest {

    @Before
    fun koin() {
        // Dispatchers.Unconfined starts a coroutine on the calling thread, so work sent to this
        // dispatcher can finish before load returns, and the assertions below run with no waiting.
        startKoin { modules(module { single<CoroutineDispatcher>(ioDispatcherQualifier) { Dispatchers.Unconfined } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aBatchCompletesOnceWithEveryLoadedBannerInPriorityOrder() {
        // Only BannerAdLoadFailureHandler below uses this placement.
        val placement = SwiftlyAdPlacementViewState.MultipleBanner(bannerStateList = emptyList(), userId = "u", appInstallId = "", multiRequestTimeout = 5)
        val loaded = mutableListOf<MultipleBannerAd>()
        val completed = mutableListOf<String>()
        val banners = DefaultPrivivanMultipleBannerAd(seatId = 1, multiRequestTimeout = 5)
        fun load(ads: List<BannerAd>) = banners.loadBackfills(
            context = RuntimeEnvironment.getApplication(),
            bannerAds = ads,
            onAdsLoaded = { loaded += it },
            onAdClick = { _, _, _, _ -> },
            onAdLoadStart = { _, _ -> },
            onAdLoadSuccess = { _, _ -> },
            onAdLoadFailure = BannerAdLoadFailureHandler(placement),
            onAdImpressed = { _, _, _ -> },
            onMultiAdRequestCompleted = { completed += "completed" },
            onMultiAdRequestFailed = { completed += "failed: $it" },
        )

        load(listOf(BannerAd("first", listOf(320 to 50)), BannerAd("second", listOf(320 to 100))))
        // Both banners arrive in one onAdsLoaded call carrying MultipleBannerAd(2, true), not in
        // one call per banner.
        assertEquals(listOf(MultipleBannerAd(2, true)), loaded)
        // show takes a zero-based index in request order, and the pair's first value is the
        // banner's name.
        assertEquals(listOf("first", "second"), listOf(banners.show(0)?.first, banners.show(1)?.first))
        // Index 2 is past the two loaded banners, so show gives null.
        assertEquals(null, banners.show(2))
        // Failures also land in completed, as "failed: ...", so this single entry proves one
        // completion and no failure.
        assertEquals(listOf("completed"), completed)
    }
}
