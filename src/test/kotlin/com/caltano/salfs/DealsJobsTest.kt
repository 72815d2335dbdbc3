/*
 * Drives the app from a cold start through phone sign-in to the Deals tab. It then opens one deal
 * card and one of that deal's products, checking the texts each screen shows.
 */
package com.caltano.salfs

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J29 from the app's start: the deals tab's cards open their deal's details, and a deal's product its product details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DealsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun boot() {
            Device.boot()
        }
    }

    @After
    fun stop() = Device.stop()

    @Test
    fun aDealCardOpensItsDetailsAndItsProductTheProductDetails() {
        Device.start()
        Device.signIn()
        Device.click("Deals")
        assertTrue(Device.waitFor("Wine and cheese night"))
        assertTrue(Device.has("Buy 2 get 1 free pasta"))

        Device.click("Wine and cheese night")
        // The texts() below reads the screen without waiting, so this waitFor first idles until
        // the details screen has loaded.
        assertTrue(Device.waitFor("ID required."))
        assertTrue(Device.texts().containsAll(listOf("Wine and cheese night", "Save 20% on wine with cheddar", "12/11 - 01/01")))
        Device.click("Sharp Cheddar Cheese 8 oz")
        assertTrue(Device.waitFor("Hill Country"))
        assertTrue(Device.has("$3.99"))
    }
}
