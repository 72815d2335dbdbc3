package com.caltano.salfs

import com.caltano.platform.feature.cart.presentation.navigation.CartNavigationContext
import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsNavigationContext
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletNavigationContext
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRepository
import com.caltano.platform.feature.forceupdate.presentation.navigation.ForceUpdateNavigationContext
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J2, J3 and J4 from the app's start, through App and MainActivity, as a user taps and follows links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun boot() {
            Device.boot()
        }
    }

    @After
    fun stop() = Device.stop()

    /** A shopper on the home tabs: signed in if need be (then a link to home, until the sign-in leads there itself). */
    private fun home() {
        Device.start()
        if (Device.context != HomeNavigationContext.instance) Device.signIn()
        if (Device.context != HomeNavigationContext.instance) Device.link("grocerapp://home")
        assertEquals(HomeNavigationContext.instance, Device.context)
    }

    @Test
    fun theCartAndTheDealsHaveTheirTabs() {
        home()

        // J3: the cart and the deals home start only from their tabs.
        Device.click("Cart")
        assertEquals(CartNavigationContext.instance, Device.context)
        assertEquals(listOf("Cart, 0"), selectedTabs()) // with its badge: the empty cart's count
        assertFalse(Device.has("Top categories"))
        Device.click("Deals")
        assertEquals(HomeDealsNavigationContext.INSTANCE, Device.context)
        assertEquals(listOf("Deals"), selectedTabs())

        // Back leaves the deals for the context before them; the app has stayed open all along.
        Device.back()
        assertEquals(CartNavigationContext.instance, Device.context)
        assertEquals(listOf("Cart, 0"), selectedTabs())
        assertFalse(Device.activity!!.get().isFinishing)
    }

    @Test
    fun backAfterAWalkOverTheTabsGoesBackAndAtHomesRootClosesTheApp() {
        home()

        // J3: Cart, Home, Cart, Home again, then back: the cart again, then Home, where back closes the app.
        repeat(2) {
            Device.click("Cart")
            Device.click("Home")
        }
        Device.back()
        assertEquals(listOf("Cart, 0"), selectedTabs())
        assertFalse(Device.activity!!.get().isFinishing)
        Device.back()
        assertEquals(listOf("Home"), selectedTabs())
        Device.back()
        assertTrue(Device.activity!!.get().isFinishing)
    }

    @Test
    fun aTabsLinkWhileTheAccountHubIsOpenShowsThatTab() {
        home()
        Device.link("grocerapp://account")

        // J4: the wallet's link, handed to the app while the hub (a root context) shows, opens the wallet tab.
        Device.link("grocerapp://wallet")
        assertEquals(WalletNavigationContext.INSTANCE, Device.context)
        assertTrue(Device.texts().toString(), Device.waitFor("650"))
        assertEquals(listOf("Bottom navigation item wallet"), selectedTabs())
    }

    @Test
    fun aSkippedSoftUpdateIsRememberedAndAHardOneFoundOnReturnFromTheBackgroundShowsItsScreen() {
        Device.start(null, "UPGRADE_SOFT_VERSION" to "2.0.0")
        assertTrue(Device.waitFor("Update available"))

        // J2: Skip ends the update flow for good, and the start goes on.
        Device.click("Skip")
        assertFalse(ForceUpdateNavigationContext.INSTANCE in Device.switcher.contextStack)
        assertFalse(Device.texts().toString(), Device.has("Update available"))
        assertTrue(runBlocking { GlobalContext.get().get<DefaultForceUpdateRepository>().didSkipSoftUpdateVersion("2.0.0") }.asSuccess()!!)

        // A hard version comes while the app is in the background: back in front, the update screen shows, with no Skip.
        Device.activity!!.pause().stop()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("UPGRADE_SOFT_VERSION" to "2.0.0", "UPGRADE_HARD_VERSION" to "3.0.0"))
        Device.idle(1000)
        Device.activity!!.start().resume()
        assertTrue(Device.waitFor("Update available"))
        assertEquals(ForceUpdateNavigationContext.INSTANCE, Device.context)
        assertFalse(Device.has("Skip"))
    }

    @Test
    fun aSecondLinkIntoTheWalletWhileAFlowRunsThereOpensItsOwnScreen() {
        home()

        // J4: each link replaces what the one before it opened in the wallet context.
        Device.link("grocerapp://wallet/clippedCoupons")
        assertTrue(Device.texts().toString(), Device.waitFor("Orchard Valley"))
        Device.link("grocerapp://wallet/redeemedCoupons")
        assertTrue(Device.texts().toString(), Device.waitFor("Hill Country"))
        assertFalse(Device.has("Orchard Valley"))
        Device.link("grocerapp://rewards/rw-2")
        assertTrue(Device.waitFor("Free bakery item"))
        Device.link("grocerapp://rewards/rw-4")
        assertTrue(Device.waitFor("Free coffee"))
        assertFalse(Device.has("Free bakery item"))
        Device.link("grocerapp://challenges/ch-1")
        assertTrue(Device.waitFor("Breakfast week"))
        Device.link("grocerapp://challenges/ch-404")
        assertTrue(Device.texts().toString(), Device.waitFor("Error"))
        assertFalse(Device.has("Breakfast week"))
        Device.link("grocerapp://wallet/aboutRewards")
        assertTrue(Device.waitFor("WalletExplainerBanner"))

        // The wallet tab, tapped again, takes the wallet back to its start.
        Device.click("Bottom navigation item wallet")
        assertEquals(WalletNavigationContext.INSTANCE, Device.context)
        assertFalse(Device.texts().toString(), Device.has("WalletExplainerBanner"))
    }

    /** The labels of the selected tabs. */
    private fun selectedTabs() = Device.nodes().filter { it.config.getOrElseNullable(SemanticsProperties.Selected) { false } == true }
        .map { tab -> tab.subtree().flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() }.joinToString() }
}
