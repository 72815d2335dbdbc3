/*
 * Checks how home navigation routes events. The home context handler accepts home and inbox start
 * events. The full-screen context handler accepts a HomeFullScreenStartEvent and adopts it as its
 * start event, and the full-screen config maps that event to the "WebView/Url" destination. Each
 * event handler accepts only its own screens. No router is ever created.
 */
package com.caltano.platform.ui.home

import com.caltano.platform.compose.home.navigation.HomeFullScreenNavigationContextConfig
import com.caltano.platform.compose.home.navigation.HomeFullScreenNavigationEventHandler
import com.caltano.platform.compose.home.navigation.HomeNavigationEventHandler
import com.caltano.platform.feature.inbox.presentation.navigation.InboxStartEvent
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.home.navigation.HomeFullScreen
import com.caltano.platform.ui.home.navigation.HomeFullScreenNavigationContext
import com.caltano.platform.ui.home.navigation.HomeFullScreenNavigationContextHandler
import com.caltano.platform.ui.home.navigation.HomeNavigationContextHandler
import com.caltano.platform.ui.home.navigation.HomeScreen
import com.caltano.platform.ui.home.presentation.api.navigation.HomeFullScreenStartEvent
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationStartEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeNavigationTest {
    /**
     * noRouter throws if it is invoked, so canHandle, startEvent and the config must all work
     * without asking for a router.
     */
    private val noRouter: () -> BaseNavigationRouter = { error("not started here") }

    /**
     * Both event handlers receive the same FULL_SCREEN type with a null last argument, so only the
     * screen decides whether an event is accepted.
     */
    private fun event(screen: com.caltano.platform.framework.ui.navigation.NavigationScreen) =
        NavigationEvent(ScreenEntry(screen), NavigationType.FULL_SCREEN, null)

    @Test
    fun homeEventsStayInTheHomeTabAndACardsWebPageOpensInTheFullScreenContext() {
        val card = HomeFullScreenStartEvent(title = "Recipes", url = "https://shop.test/recipes", headerType = WebViewHeaderType.AUTHORIZATION)
        val home = HomeNavigationContextHandler(noRouter)
        val fullScreen = HomeFullScreenNavigationContextHandler(noRouter)

        // The home handler also takes inbox's StartMessages, so inbox events stay in the home
        // context.
        assertTrue(home.canHandle(HomeNavigationStartEvent.StartHome) && home.canHandle(InboxStartEvent.StartMessages))
        assertFalse(home.canHandle(card))
        // The home handler's start event is fixed as StartHome.
        assertEquals(HomeNavigationStartEvent.StartHome, home.startEvent)
        assertFalse(fullScreen.canHandle(HomeNavigationStartEvent.StartHome))
        // The card taken is the one the full-screen context then starts with.
        assertTrue(fullScreen.canHandle(card))
        assertEquals(card, fullScreen.startEvent)

        val config = HomeFullScreenNavigationContextConfig()
        assertEquals(HomeFullScreenNavigationContext, config.navigationContext)
        // The config knows only the card event; any other event gets a null destination.
        assertEquals("WebView/Url", config.getDestination(card)?.name)
        assertNull(config.getDestination(HomeNavigationStartEvent.StartHome))

        // Each handler carries out only its own screens.
        val page = HomeFullScreen.HomeFullScreen(card.title, card.url, card.headerType)
        assertTrue(HomeNavigationEventHandler().canHandle(event(HomeScreen.Home)))
        assertFalse(HomeNavigationEventHandler().canHandle(event(page)))
        assertTrue(HomeFullScreenNavigationEventHandler().canHandle(event(page)))
        assertFalse(HomeFullScreenNavigationEventHandler().canHandle(event(HomeScreen.Home)))
    }
}
