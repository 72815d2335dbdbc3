package com.caltano.salfs

import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.BannerAdView
import com.appnexus.opensdk.InterstitialAdView
import com.caltano.platform.presentation.ads.navigation.InterstitialAdNavigationContext
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.net.URL

/** J40 and J39 from the app's start: the ad placements of a signed-in shopper's screens, and the start's interstitial. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AdsJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun boot() { Device.boot() }
    }

    @After
    fun stop() = Device.stop()

    /** The ad views on screen, laid out as a drawn frame would (an ad loads once its place is laid out). */
    private fun adViews(): List<AdView> {
        Device.nodes()
        return Device.activity!!.get().window.decorView.allViews().filterIsInstance<AdView>()
    }

    /** The ad telemetry events the event hub accepted. */
    private fun events() = URL("${Device.backend}/api/events").readText()

    @Test
    fun theHomeAndTheWalletShowTheBannersForTheirTopPlacementsAndTheirTelemetryIsAccepted() {
        Device.start()
        Device.signIn()

        // J40: the home's top placement (DealsHome / HeroTop) is the ad service's banner, loaded by the ad SDK;
        // the wallet's (LoyaltyHome / HeroTop) is another.
        idleWhile { adViews().isEmpty() }
        assertEquals("31000001", (adViews().single() as BannerAdView).placementID)
        Device.click("Bottom navigation item wallet")
        idleWhile { adViews().none { it.placementID == "31000003" } }
        assertTrue(adViews().any { it.placementID == "31000003" })
        // Their requests, load starts and load successes reach the event hub, which takes them.
        idleWhile { "\"placementId\":\"31000003\"" !in events() }
        val accepted = events()
        assertTrue(accepted, listOf("\"placementId\":\"HeroTop\"", "ad_load_start", "ad_load_success", "\"placementId\":\"31000001\"").all { it in accepted })
        assertTrue(ShadowLog.getLogs().none { "failed to upload" in it.msg })
    }

    @Test
    fun aSignedInStartWithAnInterstitialShowsItThenGoesOnToTheHome() {
        Device.start()
        Device.signIn()
        Device.restart(null, "privivan_interstitial_enabled" to true)

        // J39: the splash finds the Splash / Interstitial placement and shows it; once it is dismissed, the home follows.
        idleWhile { adViews().none { it is InterstitialAdView } }
        assertEquals(InterstitialAdNavigationContext.INSTANCE, Device.context)
        assertEquals("31000005", adViews().filterIsInstance<InterstitialAdView>().single().placementID)
        idleWhile { Device.context !is HomeNavigationContext }
        assertTrue(Device.context is HomeNavigationContext)
    }

    @Test
    fun aSignedInStartWithALinkSkipsTheInterstitial() {
        Device.start()
        Device.signIn()
        Device.restart("grocerapp://inbox", "privivan_interstitial_enabled" to true)

        assertTrue(Device.waitFor("Inbox empty state"))
        assertTrue(Device.switcher.contextStack.none { it == InterstitialAdNavigationContext.INSTANCE })
    }
}
