package com.caltano.salfs

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.salfs.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** J23-J28 (coupons, rebates, cashback, rewards, challenges, wallet) through App and MainActivity, signed in as the data files' shopper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoyaltyJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun boot() { Device.boot() }
    }

    @After fun stop() = Device.stop()

    private fun signedIn(vararg remoteConfig: Pair<String, Any>) {
        Device.start(null, *remoteConfig)
        Device.signIn()
    }

    /** The wallet tab, once its card has the shopper's points. */
    private fun wallet(): List<String> {
        Device.click("Bottom navigation item wallet")
        assertTrue(Device.waitFor("Points"))
        return Device.texts()
    }

    /** The figure the wallet card shows above [caption]. */
    private fun List<String>.countOf(caption: String) = this[indexOf(caption) - 1]

    @Test
    fun theWalletShowsTheShoppersLoyaltyCardBalancesAndCarousels() {
        signedIn()

        // J28: the card with the shopper's name, points and counts, the cashback balance, and the rewards, challenges
        // and clipped offers carousels.
        val texts = wallet()
        assertTrue(texts.containsAll(listOf("Greeting with username: Dana", "650", "Expiring points: 120 Points", "$12.75")))
        assertEquals("2", texts.countOf("Clipped coupons caption"))
        assertTrue(texts.containsAll(listOf("Rewards carousel", "Free bakery item on your next trip.", "Challenges row", "Breakfast week")))
        assertTrue(texts.containsAll(listOf("Orchard Valley", "Olympus")))
    }

    @Test
    fun activatingARewardSpendsTheShoppersPointsAndThePointsHistoryShowsIt() {
        signedIn("wallet_enabled_bottom_navigation_entries" to
            """[{"type":"com.caltano.platform.framework.config.WalletBottomNavigationEntry.InternalAppNavigation","navigationEntry":"PointsHistory"}]""")

        // J26: the free bakery item costs 300 of the shopper's 650 points.
        Device.link("grocerapp://rewards")
        Device.click("FREE")
        Device.click("Available: 300 Points")
        Device.click("Confirmation activate")
        assertTrue(Device.waitFor("Added"))

        // The wallet holds 350 points now, too few for the 500-point reward, and the history lists the purchase.
        val texts = wallet()
        assertTrue(texts.containsAll(listOf("350", "Locked: 500 Points")))
        assertFalse("Available: 500 Points" in texts)
        Device.click("PointHistBalance")
        assertTrue(Device.waitFor("HISTORY SECTION"))
        val history = Device.texts()
        assertEquals(listOf("-300", "350"), history.subList(history.indexOf("Activity reward purchased") + 2, history.indexOf("Activity reward purchased") + 4))
    }

    @Test
    fun aChallengeIsActivatedAtTheShoppersSelectedStore() {
        signedIn()

        // J27: "Fresh start" runs at the shopper's store, Springfield Downtown.
        Device.link("grocerapp://challenge/ch-2")
        assertTrue(Device.waitFor("Store available"))
        Device.click("Activate")
        assertTrue(Device.waitFor("Alert success"))

        val texts = wallet()
        assertEquals("Tag active", texts[texts.indexOf("Fresh start") + 1])
    }

    @Test
    fun aChallengeWhoseActivationTheServerFailsAsksTheSignedInShopperNotToSignIn() {
        signedIn()

        // The server errs on the activation: the button shows the error, and no sign-in dialog comes up.
        val banner = GlobalContext.get().get<AppConfigurationProvider>().tenantConfiguration.bannerId
        Backend.failing += "POST /challenges/$banner/customer/shopper-1001/activate"
        Device.link("grocerapp://challenge/ch-2")
        assertTrue(Device.waitFor("Store available"))
        Device.click("Activate")
        assertTrue(Device.waitFor("Activation error"))
        assertFalse(Device.has("Dialog not now"))
    }

    @Test
    fun aChallengeThatDoesNotRunAtTheSelectedStoreOffersNoActivation() {
        Device.start()
        val select = URL("${Device.backend}/api/account/update/selectedStore").openConnection() as HttpURLConnection
        select.requestMethod = "POST"
        select.doOutput = true
        select.outputStream.write("""{"newSelectedStoreId":"store-2"}""".toByteArray())
        assertEquals(200, select.responseCode)
        Device.signIn()

        // "Fresh start" runs at Springfield Downtown only.
        Device.link("grocerapp://challenge/ch-2")
        assertTrue(Device.waitFor("Store unavailable"))
        assertTrue(Device.has("Activation unavailable at selected store alert"))
        assertFalse("Activate" in Device.texts())
    }

    @Test
    fun rebateDetailsShowTheirExpiryDate() {
        signedIn()

        // J24
        Device.link("grocerapp://rebates/r-701")
        assertTrue(Device.waitFor("Fizz Co Sparkling Water 8 pk"))
        assertTrue(Device.has("Active state expiry: 01/31"))
    }

    @Test
    fun aCouponClippedOnItsCategoryPageCountsInTheWallet() {
        signedIn()

        // J23: of the dairy coupons, Meadow Farms' is the one not clipped yet.
        Device.link("grocerapp://coupons/category/cc-dairy")
        assertTrue(Device.waitFor("Meadow Farms"))
        Device.click("Available")
        assertTrue(Device.waitFor("Clipped success confirmation toast"))

        assertEquals("3", wallet().countOf("Clipped coupons caption"))
    }

    @Test
    fun theCashbackBalanceIsCashedOutToThePayPalAddressGiven() {
        signedIn()

        // J25: no PayPal address yet, so the cash out asks for one first.
        Device.link("grocerapp://cashback")
        assertTrue(Device.waitFor("$12.75"))
        Device.click("Cashout")
        Device.click("Add PayPal account dialog add")
        Device.type("dana@example.com")
        Device.click("Save")
        assertTrue(Device.waitFor("Update email success"))
        Device.back()
        Device.click("Cashout")
        assertTrue(Device.waitFor("Cashout success empty state: dana@example.com"))
    }
}
