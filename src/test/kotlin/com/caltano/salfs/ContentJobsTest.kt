package com.caltano.salfs

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J36-J38: a brand page, the orders' card list and the in-app web view, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun boot() { Device.boot() }
    }

    @After fun stop() = Device.stop()

    /** The page the in-app web view on screen was asked to load. */
    private fun webPage(): String? {
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        return views(Device.activity!!.get().window.decorView).filterIsInstance<WebView>().lastOrNull()?.let { shadowOf(it).lastLoadedUrl }
    }

    @Test
    fun aBrandLinkShowsTheBrandsPageWithItsProductsAndCoupons() {
        Device.start()
        Device.signIn()
        Device.link("grocerapp://brands/coffee")

        // J36: the page for the tenant, its product grid and its coupons.
        assertTrue(Device.waitFor("Coffee coupons"))
        assertTrue(Device.texts().containsAll(listOf("Morning Ritual coffee", "2 products", "Olympus - Greek Yogurt Plain 32 oz", "Meadow Farms - Whole Milk 1 Gallon", "$0.75")))
    }

    @Test
    fun theOrdersListsItsCardsAndACardWithoutTheOutsideIconOpensInTheApp() {
        Device.start()
        Device.signIn()
        Device.link("grocerapp://orders")

        // J37: the order card list's title and cards.
        assertTrue(Device.waitFor("Weekly recipes"))
        assertTrue(Device.texts().containsAll(listOf("Your orders", "Order pickup", "Delivery", "Dinner ideas from this week's deals")))

        // J38: a card without the outside icon opens its link in the app, under its title.
        Device.click("Weekly recipes")
        assertEquals("https://links.grocerapp.example/recipes", webPage())
        assertTrue(Device.has("Weekly recipes"))
    }

    @Test
    fun theAccountSettingsAccessibilityStatementOpensInTheApp() {
        Device.start()
        Device.signIn()
        Device.link("grocerapp://account")

        // J38: the statement's link is shown in the app's web view, as its configuration says.
        Device.click("Accessibility statement")
        assertEquals("https://www.company.example/resources/accessibility-statement", webPage())
    }
}
