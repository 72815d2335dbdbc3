/*
 * Drives the PrireTix deep-link handler with a configuration proxy that answers every call with
 * ways to shop "InStore,Pickup" and a router factory that throws if used. Each check asks which
 * start event a route and query give.
 */
package com.caltano.platform.feature.priretix.presentation.navigation

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.EcommConfiguration
import com.caltano.platform.framework.config.tordatec.DeepLink
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartPrireTix
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartStoreDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy

/** J30/J32: the ways-to-shop and store-details links open PrireTix with a configured way to shop, else in store. */
class PrireTixTordaTecHandlerTest {
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationProvider::class.java)) { _, _, _ ->
        EcommConfiguration(waysToShopString = "InStore,Pickup")
    } as AppConfigurationProvider
    private val handler = PrireTixTordaTecHandler(config) { error("no router needed") }

    private fun event(route: ScreenRoute, uri: String) = handler.getExternalEvent(DeepLink(route, "app"), uri)

    @Test
    fun linksTakeOnlyAConfiguredWayToShop() {
        // The match ignores case: "pickup" finds the configured Pickup, while "delivery" is not
        // configured and falls back to in store.
        assertEquals(StartPrireTix(FulfillmentMethod.PICKUP), event(ScreenRoute.WAYS_TO_SHOP, "app://waysToShop?wayToShop=pickup"))
        assertEquals(StartPrireTix(FulfillmentMethod.INSTORE), event(ScreenRoute.WAYS_TO_SHOP, "app://waysToShop?wayToShop=delivery"))
        // The store id is taken from the path, here s-7, and the way to shop comes back as the
        // upper-case string "PICKUP".
        val details = event(ScreenRoute.STORE_DETAILS, "app://stores/s-7?wayToShop=Pickup") as StartStoreDetails
        assertEquals("s-7" to "PICKUP", details.storeId to details.fulfillmentMethod)
        // A route the handler does not serve yields null.
        assertNull(event(ScreenRoute.SETTINGS, "app://settings"))
    }
}
