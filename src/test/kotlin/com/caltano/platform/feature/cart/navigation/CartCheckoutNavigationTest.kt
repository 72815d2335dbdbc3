/*
 * Checks how the cart's full-screen navigation context accepts and routes start events. The
 * handler refuses the plain cart start and reports the checkout as its start event. The context
 * config maps the checkout and web view events to their own screens and has no screen for the
 * plain cart start. It keeps the checkout as its default start even after a web view has been
 * resolved.
 */
package com.caltano.platform.feature.cart.navigation

import com.caltano.platform.compose.cart.navigation.CartFullScreenDestination
import com.caltano.platform.compose.cart.navigation.CartFullScreenNavigationContextConfig
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationContext
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenNavigationContextHandler
import com.caltano.platform.feature.cart.presentation.navigation.CartFullScreenStartEvent
import com.caltano.platform.feature.cart.presentation.navigation.CartStartEvent
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CartCheckoutNavigationTest {
    /**
     * Any call to this factory throws, so the test fails if building or querying the handler tries
     * to start navigation.
     */
    private val noRouter: () -> BaseNavigationRouter = { error("not started here") }

    @Test
    fun checkoutOpensInTheFullScreenContextAndAWebViewKeepsTheCheckoutAsItsStart() {
        val checkout = CartFullScreenStartEvent.Checkout(title = "Checkout", url = "https://shop.test/checkout")
        val help = CartFullScreenStartEvent.WebView("Help", "https://shop.test/help", "help", ScreenName.WebView)

        // The handler gets no event when it is built. startEvent is read only after
        // canHandle(checkout), and the test expects it to equal that checkout.
        val handler = CartFullScreenNavigationContextHandler(noRouter)
        assertFalse(handler.canHandle(CartStartEvent.StartCart))
        assertTrue(handler.canHandle(checkout))
        assertEquals(checkout, handler.startEvent)

        // Lookups return null for events the config does not route, as the plain cart start shows.
        val config = CartFullScreenNavigationContextConfig()
        assertEquals(CartFullScreenNavigationContext.instance, config.navigationContext)
        assertNull(config.getDestination(CartStartEvent.StartCart))
        assertEquals(CartFullScreenDestination.CheckoutScreen, config.getDestination(checkout))
        assertEquals(checkout, config.defaultStartEvent)
        // A web view is routed to its own screen; the checkout stays the context's start.
        assertEquals(CartFullScreenDestination.WebViewScreen, config.getDestination(help))
        assertEquals(checkout, config.defaultStartEvent)
    }
}
