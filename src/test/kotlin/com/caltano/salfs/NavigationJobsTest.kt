package com.caltano.salfs

import com.caltano.platform.feature.cart.presentation.navigation.CartNavigationContext
import com.caltano.platform.feature.deals.presentation.navigation.HomeDealsNavigationContext
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import org.junit.After
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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

    /** A new shopper on the home tabs (a link to home once signed in, until the sign-in leads there itself). */
    private fun home() {
        Device.start()
        Device.signIn()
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
    }

    /** The labels of the selected tabs. */
    private fun selectedTabs() = Device.nodes().filter { it.config.getOrElseNullable(SemanticsProperties.Selected) { false } == true }
        .map { tab -> tab.subtree().flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() }.joinToString() }
}
