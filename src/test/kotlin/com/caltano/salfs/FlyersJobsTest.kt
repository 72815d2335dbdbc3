package com.caltano.salfs

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import com.caltano.platform.flyers.presentation.navigation.FlyerFullscreenNavigationContext
import com.caltano.salfs.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J34 and J35: the weekly ads, a flyer's products and coupons, and the full-screen flyer, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlyersJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun boot() { Device.boot() }
    }

    @After fun stop() = Device.stop()

    /** Signed in, the Weekly Ads tab and its first flyer. */
    private fun weeklyAd() {
        Device.start()
        Device.signIn()
        Device.click("Weekly Ads")
        Device.waitFor("Holiday baking")
        Device.click("Weekly ad Dec 10 - Dec 16", wait = 2500)
    }

    /** A finger's tap on the node tagged [tag], at that fraction of its width and height. */
    private fun tapOn(tag: String, x: Float, y: Float) {
        fun bounds() = Device.nodes().first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }.boundsInWindow
        // A user taps the image once it shows: while it loads, it has no height.
        idleWhile { bounds().height == 0f }
        val bounds = bounds()
        val at = bounds.left + bounds.width * x to bounds.top + bounds.height * y
        val window = Device.activity!!.get().window.decorView
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.first, at.second, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.first, at.second, 0))
        Device.idle(1500)
    }

    @Test
    fun theWeeklyAdsListTheStoresFlyersAndAFlyerShowsItsProductsAndCoupons() {
        Device.start()
        Device.signIn()
        Device.click("Weekly Ads")

        // J34: the home store's two flyers, then the first one's products (its items' barcodes) and coupons.
        assertTrue(Device.waitFor("Holiday baking"))
        assertTrue(Device.has("From to date: 12/10 12/16"))
        Device.click("Weekly ad Dec 10 - Dec 16")
        assertTrue(Device.waitFor("Orchard Valley - Honeycrisp Apples 3 lb bag"))
        assertTrue(Device.texts().containsAll(listOf("Products list: 2", "Olympus - Greek Yogurt Plain 32 oz")))
        Device.click("Paginated flyer details tab coupons")
        assertTrue(Device.waitFor("Coupons grid headline with count: 1"))
        assertTrue(Device.texts().containsAll(listOf("Sunrise", "$1.50")))
    }

    @Test
    fun aFlyerWhoseProductsCantBeReadSaysSoRatherThanListingNone() {
        Device.start()
        Device.signIn()
        // The server errs on the lookup of the flyer items' barcodes.
        Backend.failing += "GET /product/api/v2/stores/store-1/products/barcodes"
        Device.click("Weekly Ads")
        assertTrue(Device.waitFor("Holiday baking"))
        Device.click("Weekly ad Dec 10 - Dec 16", wait = 2500)

        // J34: the products tab offers a refresh instead of an empty list.
        assertTrue(Device.waitFor("Refresh"))
        assertFalse(Device.has("List empty"))
    }

    @Test
    fun theFullScreenFlyerTurnsItsPagesAndATappedItemOpensItsSheet() {
        weeklyAd()
        Device.click("SwiftlyImageCollection_Index0")
        assertEquals(FlyerFullscreenNavigationContext.INSTANCE, Device.context)
        assertTrue(Device.waitFor("1/2"))

        // J35: the first page's coupon (its lower half) opens the coupons sheet.
        tapOn("SwiftlyFittedImage", 0.5f, 0.75f)
        assertTrue(Device.texts().containsAll(listOf("Coupons", "$1.50", "View all coupons")))
        Device.click("Close sheet")

        // The second page's product (its upper half) opens the product's sheet, whose button lists it.
        Device.click("IconButtonNextPage")
        assertTrue(Device.waitFor("2/2"))
        tapOn("SwiftlyFittedImage", 0.5f, 0.3f)
        assertTrue(Device.texts().containsAll(listOf("Marinara Sauce", "Now $2.79", "$3.29")))
        Device.click("View all products", wait = 2500)
        assertTrue(Device.waitFor("Bella Cucina - Marinara Sauce 24 oz"))
    }

    @Test
    fun aCouponsSheetClosedAndOpenedAgainStillOffersAllCoupons() {
        weeklyAd()
        Device.click("SwiftlyImageCollection_Index0")
        assertTrue(Device.waitFor("1/2"))

        // J35: the first page's coupon opens its sheet; closed and tapped again, the sheet still has "View all coupons".
        tapOn("SwiftlyFittedImage", 0.5f, 0.75f)
        Device.click("Close sheet")
        tapOn("SwiftlyFittedImage", 0.5f, 0.75f)
        assertTrue(Device.texts().containsAll(listOf("Coupons", "$1.50", "View all coupons")))
    }

    @Test
    fun aFlyerCouponLinkShowsThatCouponInTheSheet() {
        Device.start()
        Device.signIn()

        // J35: the shared link of a flyer's coupon opens the flyer with that coupon's sheet.
        Device.link("grocerapp://flyers/store-1/fl-1/1/c-503")
        assertTrue(Device.waitFor("Core expiry: 12/24"))
        assertTrue(Device.texts().containsAll(listOf("Coupons", "$1.50", "View all coupons")))
    }
}
