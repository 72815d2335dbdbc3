/*
 * Checks that BriveTecPageTordaTecHandler turns a brands deep link into a StartBriveTecPage event
 * for the brand named in the URL, and gives null for a settings route. It also checks that
 * BriveTecPageNavigationEventHandler accepts a full-screen entry for a BriveTecPage screen.
 */
package com.caltano.platform.ui.brandlandingpage

import com.caltano.platform.compose.brandlandingpage.navigation.BriveTecPageNavigationEventHandler
import com.caltano.platform.framework.config.tordatec.DeepLink
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.brandlandingpage.presentation.navigation.BriveTecPageScreen
import com.caltano.platform.ui.brandlandingpage.presentation.navigation.BriveTecPageStartEvent
import com.caltano.platform.ui.home.navigation.BriveTecPageTordaTecHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J36: a brand link opens that brand's landing page; the brand page handler shows only brand page screens. */
class BriveTecPageLinkTest {
    @Test
    fun aBrandLinkStartsItsLandingPageAndOtherLinksAreLeftAlone() {
        // The lambda throws if it is called, so the test fails if turning a link into an event
        // reaches for it.
        val links = BriveTecPageTordaTecHandler { error("no router needed") }
        val start = links.getExternalEvent(DeepLink(ScreenRoute.BriveTecPage, "app"), "app://brands/coffee")

        // The path segment after brands/, coffee, becomes the page id.
        assertEquals(BriveTecPageStartEvent.StartBriveTecPage("coffee"), start)
        assertTrue(links.canHandle(start!!))
        // A route other than BriveTecPage yields null.
        assertNull(links.getExternalEvent(DeepLink(ScreenRoute.SETTINGS, "app"), "app://settings"))

        val handler = BriveTecPageNavigationEventHandler()
        assertTrue(handler.canHandle(NavigationEvent(ScreenEntry(BriveTecPageScreen.BriveTecPage("coffee")), NavigationType.FULL_SCREEN, null)))
    }
}
