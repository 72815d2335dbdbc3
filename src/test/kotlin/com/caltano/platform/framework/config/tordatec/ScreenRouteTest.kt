/*
 * Pins the ordinals of selected ScreenRoute entries and checks the routing links
 * TordaTecConfiguration builds for the product detail route. Inserting, removing or reordering
 * entries ahead of these positions shifts the ordinals and fails the first test.
 */
package com.caltano.platform.framework.config.tordatec

import com.caltano.platform.framework.config.TordaTecConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenRouteTest {
    @Test
    fun handlersFindTheirRoutesByOrdinal() {
        // LoyaltyTordaTecHandler, FlyerFullscreenTordaTecHandler, ProductsTordaTecHandler and
        // PrireTixTordaTecHandler match these positions.
        assertEquals(3, ScreenRoute.CASHBACK_DETAIL_PAGE.ordinal)
        // Each check holds one entry's position; any entry added or moved before it changes the
        // number.
        assertEquals(4, ScreenRoute.CHALLENGE_DETAIL_PAGE.ordinal)
        assertEquals(10, ScreenRoute.COUPON_DETAILS.ordinal)
        assertEquals(12, ScreenRoute.FLYER_TAP_COUPON.ordinal)
        assertEquals(13, ScreenRoute.FLYER_DETAILS.ordinal)
        assertEquals(20, ScreenRoute.PRODUCT_DETAIL.ordinal)
        assertEquals(26, ScreenRoute.WAYS_TO_SHOP.ordinal)
        assertEquals(27, ScreenRoute.STORE_DETAILS.ordinal)
    }

    @Test
    fun routingLinksCoverEverySchemeAndHost() {
        // With one host and one scheme, the product detail route must yield exactly three links in
        // this order: the custom scheme, https on the host, then a bare path.
        val config = TordaTecConfiguration(hosts = listOf("links.example"), deeplinkSchemes = listOf("app"))
        val uris = config.routingLinks.filter { it.route == ScreenRoute.PRODUCT_DETAIL }.map { it.uri }
        assertEquals(
            listOf("app://products/{productId}", "https://links.example/products/{productId}", "/products/{productId}"),
            uris,
        )
    }
}
