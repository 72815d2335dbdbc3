/*
 * Turns ValtaRia events into full-screen pushes and passes every constructor argument unchanged to
 * BaseNavigationRouter, which supplies pushScreen. An external event opens either the demo screen
 * or the links screen, a generate request is rerouted to the links screen, and any other event is
 * dropped. A start event can only open the demo screen.
 */
package com.caltano.platform.feature.valtaria.navigation

import com.caltano.platform.feature.valtaria.ValtaRiaExternalEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

class ValtaRiaNavigationRouter(
    dispatcher: CoroutineDispatcher,
    switcher: DefaultNavigationContextSwitcher,
    router: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    result: NavigationRouterResult,
) : BaseNavigationRouter(
    dispatcher,
    switcher,
    router,
    screenNavigationTracker,
    result,
) {

    /**
     * Child results are ignored.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) = Unit

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Matching is by type, and events of other features fall to else and do nothing. For
        // example, LoadViewRoutingLinksScreen("u") pushes ValtaRiaViewLinksDemo("u") as a full
        // screen.
        when (externalEvent) {
            is ValtaRiaNavigationEvent.LoadViewRoutingLinksScreen -> {
                pushScreen(
                    screen = ValtaRiaScreen
                        .ValtaRiaViewLinksDemo(externalEvent.tordaTecUrl),
                    type = NavigationType.FULL_SCREEN,
                )
            }

            is ValtaRiaNavigationEvent.LoadValtaRiaScreen -> {
                pushScreen(
                    screen = ValtaRiaScreen.ValtaRiaDemo,
                    type = NavigationType.FULL_SCREEN,
                )
            }

            is ValtaRiaExternalEvent.GenerateAllLinksForUrl -> {
                // Re-enters this method so a generate request pushes the same screen as
                // LoadViewRoutingLinksScreen, with baseUrl passed on as tordaTecUrl.
                processExternalEvent(ValtaRiaNavigationEvent.LoadViewRoutingLinksScreen(externalEvent.baseUrl))
            }

            else -> Unit
        }
    }

    /**
     * Unlike processExternalEvent, this ignores LoadViewRoutingLinksScreen and
     * GenerateAllLinksForUrl, so a start either lands on ValtaRiaDemo or pushes nothing.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is ValtaRiaNavigationEvent.LoadValtaRiaScreen -> {
                pushScreen(
                    screen = ValtaRiaScreen.ValtaRiaDemo,
                    type = NavigationType.FULL_SCREEN,
                )
            }

            else -> Unit
        }
    }
}
