package com.caltano.salfs

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationContext
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J21 and J22 from the app's start: the cart of an in-store shopper and of a pickup shopper, and the checkout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun boot() {
            Device.boot()
        }
    }

    @After
    fun stop() = Device.stop()

    /** The shopper's way to shop, as chosen before (on the way-to-shop screen or elsewhere), kept by the shop's service. */
    private fun shopsBy(wayToShop: String) {
        val call = URL("${Device.backend}/api/account/update").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Content-Type", "application/json")
        call.outputStream.use { it.write("""{"waysToShop":"$wayToShop"}""".toByteArray()) }
        check(call.responseCode == 200)
    }

    /** A pickup shopper puts the first product on sale into the cart from the home list and opens the cart. */
    private fun pickupCartWithOneProduct(vararg remoteConfig: Pair<String, Any>) {
        Device.start(null, *remoteConfig)
        shopsBy("PICKUP_CURBSIDE")
        Device.signIn()
        assertTrue(Device.waitFor("Greek Yogurt Plain 32 oz"))
        Device.click("ProductButtonAddToCart")
        Device.click("Cart")
        assertTrue(Device.waitFor("Subtotal (1 item)"))
    }

    @Test
    fun anInStoreShopperIsSentToTheOtherWaysToShop() {
        Device.start()
        Device.signIn()
        Device.click("Cart")
        assertTrue(Device.waitFor("In store coupons"))
        assertTrue(Device.has("Pickup"))
        assertTrue(Device.has("Delivery"))
    }

    @Test
    fun aPickupShopperChangesAQuantityAndRemovesTheProduct() {
        pickupCartWithOneProduct()
        assertTrue(Device.has("Greek Yogurt Plain 32 oz"))
        assertTrue(Device.has("$4.49"))

        Device.click("Plus")
        assertTrue(Device.waitFor("Subtotal (2 items)"))
        assertTrue(Device.has("2 ea"))
        assertTrue(Device.has("$10.98"))
        assertTrue(Device.has("$8.98"))

        Device.click("Delete")
        assertTrue(Device.waitFor("Start shopping"))
        assertFalse(Device.has("Greek Yogurt Plain 32 oz"))
    }

    @Test
    fun checkoutOpensTheShoppersCheckoutPageInItsFullScreenContext() {
        pickupCartWithOneProduct(
            "ecomm_checkout_url" to """{"url":"https://store.example/checkout","displayType":"WebView"}""",
            "ecomm_checkout_url_delivery_mode_argument" to "?mode=",
        )
        Device.click("Checkout")
        assertTrue(Device.waitFor("Close"))
        assertEquals(CartFullScreenNavigationContext.instance, Device.context)
        // The page is the configured checkout with the shopper's way to shop
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        val page = views(Device.activity!!.get().window.decorView).filterIsInstance<WebView>().single()
        assertEquals("https://store.example/checkout?mode=curbside_pickup", shadowOf(page).lastLoadedUrl)

        // Its close button leads back to the cart
        Device.click("Close")
        assertTrue(Device.waitFor("Subtotal (1 item)"))
    }
}
